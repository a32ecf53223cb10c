/*
 * Hands out the TaxiFareResultSerializer singleton through serializer().
 */
package taxi.api;

public final class InvoiceSerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return TaxiFareResultSerializer.INSTANCE;
    }
}
