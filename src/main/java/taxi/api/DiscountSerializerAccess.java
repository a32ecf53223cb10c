/*
 * Hands out the TaxiReceiptResultSerializer singleton, which DriverProfile's Companion returns.
 */
package taxi.api;

public final class DiscountSerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return TaxiReceiptResultSerializer.INSTANCE;
    }
}
