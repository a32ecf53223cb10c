/*
 * Hands out the TaxometerInfoResultSerializer singleton, which NoteInfo's Companion returns.
 */
package taxi.api;

public final class ReceiptSerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return TaxometerInfoResultSerializer.INSTANCE;
    }
}
