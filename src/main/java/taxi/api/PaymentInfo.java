/*
 * Account request holding a payment method string and a PaymentStatus3 status. They default to an
 * empty string and PaymentStatus3.Unknown when bit 4 or bit 8 of seen is clear.
 */
package taxi.api;

public final class PaymentInfo extends BaseAccountRequest {
    public static final ZoneSerializerAccess Companion = new ZoneSerializerAccess();
    /**
     * Indexed in constructor order after seen (contract, url, method, status), so only status at
     * index 3 has a serializer here.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = new kotlinx.serialization.KSerializer[]{
            null,
            null,
            null,
            PaymentStatus3.Companion.serializer()
    };
    public final String method;
    public final PaymentStatus3 status;

    public PaymentInfo(int seen, String contract, String url, String method, PaymentStatus3 status) {
        super(contract, seen, url);
        this.method = (seen & 4) == 0 ? "" : method;
        this.status = (seen & 8) == 0 ? PaymentStatus3.Unknown : status;
    }
}
