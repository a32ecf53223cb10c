/*
 * Builds an account request holding a postal address from a decoded field mask. seen goes to the
 * superclass constructor, and each address field keeps its argument only when its own bit is set;
 * otherwise it becomes an empty string.
 */
package taxi.api;

public final class AddressInfo extends BaseAccountRequest {
    public static final PaymentSerializerAccess Companion = new PaymentSerializerAccess();
    public final String line1;
    public final String line2;
    public final String postalCode;
    public final String region;
    public final String countryCode;
    public final String landmark;
    public final String comment;

    public AddressInfo(int seen, String contract, String url, String line1, String line2, String postalCode, String region, String countryCode, String landmark, String comment) {
        super(contract, seen, url);
        // Bits run 4, 8, 16 up to 256 in field order. For example, seen = 4 | 64 = 68 keeps line1
        // and countryCode and blanks the other five.
        this.line1 = (seen & 4) == 0 ? "" : line1;
        this.line2 = (seen & 8) == 0 ? "" : line2;
        this.postalCode = (seen & 16) == 0 ? "" : postalCode;
        this.region = (seen & 32) == 0 ? "" : region;
        this.countryCode = (seen & 64) == 0 ? "" : countryCode;
        this.landmark = (seen & 128) == 0 ? "" : landmark;
        this.comment = (seen & 256) == 0 ? "" : comment;
    }
}
