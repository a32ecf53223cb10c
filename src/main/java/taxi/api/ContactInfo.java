/*
 * Account request holding a phone number, an alternate phone and an email. seen goes to the
 * superclass, and a field whose bit (4, 8 or 16) is clear becomes an empty string.
 */
package taxi.api;

public final class ContactInfo extends BaseAccountRequest {
    public static final TripSerializerAccess Companion = new TripSerializerAccess();
    public final String phoneNumber;

    public final String alternatePhone;
    public final String emailAddress;

    public ContactInfo(int seen, String contract, String url, String phoneNumber, String alternatePhone, String emailAddress) {
        super(contract, seen, url);
        this.phoneNumber = (seen & 4) == 0 ? "" : phoneNumber;
        this.alternatePhone = (seen & 8) == 0 ? "" : alternatePhone;
        this.emailAddress = (seen & 16) == 0 ? "" : emailAddress;
    }
}
