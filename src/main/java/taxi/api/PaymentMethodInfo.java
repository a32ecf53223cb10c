/*
 * Account request describing a card: number, holder and a PaymentStatus2 type. The two strings are
 * optional and default to empty, but type must be present in the mask or construction fails.
 */
package taxi.api;

public final class PaymentMethodInfo extends BaseAccountRequest {
    public static final ErrorSerializerAccess Companion = new ErrorSerializerAccess();
    /**
     * Index 4 lines up with type, the fifth constructor value after seen. The other slots are
     * null.
     */
    public static final kotlinx.serialization.KSerializer[] cachedSerializers = new kotlinx.serialization.KSerializer[]{null, null, null, null, PaymentStatus2.Companion.serializer()};

    public final String cardNumber;
    public final String cardHolder;


    public final PaymentStatus2 type;

    public PaymentMethodInfo(int seen, String contract, String url, String cardNumber, String cardHolder, PaymentStatus2 type) {
        super(contract, seen, url);
        // type has no default. Without bit 16, for example seen = 12, construction fails with a
        // missing-field exception instead of leaving type null.
        if (16 != (seen & 16)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 16, StatusPlatnosciBlikWynikSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cardNumber = (seen & 4) == 0 ? "" : cardNumber;
        this.cardHolder = (seen & 8) == 0 ? "" : cardHolder;
        this.type = type;
    }
}
