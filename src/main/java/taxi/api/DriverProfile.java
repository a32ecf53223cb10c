/*
 * Account request describing a driver and car from a decoded field mask. seen goes to the
 * superclass, and each of the six string fields keeps its argument only when its bit (4 through
 * 128) is set.
 */
package taxi.api;

public final class DriverProfile extends BaseAccountRequest {
    public static final DiscountSerializerAccess Companion = new DiscountSerializerAccess();
    public final String firstName;

    public final String lastName;
    public final String licenseNumber;
    public final String carModel;

    public final String carColor;
    public final String rating;

    public DriverProfile(int seen, String contract, String url, String firstName, String lastName, String licenseNumber, String carModel, String carColor, String rating) {
        super(contract, seen, url);
        // For example, seen = 4 | 128 = 132 keeps firstName and rating. lastName, licenseNumber,
        // carModel and carColor fall back to empty strings.
        this.firstName = (seen & 4) == 0 ? "" : firstName;
        this.lastName = (seen & 8) == 0 ? "" : lastName;
        this.licenseNumber = (seen & 16) == 0 ? "" : licenseNumber;
        this.carModel = (seen & 32) == 0 ? "" : carModel;
        this.carColor = (seen & 64) == 0 ? "" : carColor;
        this.rating = (seen & 128) == 0 ? "" : rating;
    }
}
