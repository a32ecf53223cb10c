/*
 * Account request with one label field, which stays empty unless bit 4 of seen is set.
 */
package taxi.api;

public final class PlaceInfo extends BaseAccountRequest {
    public static final RideInfoCompanion Companion = new RideInfoCompanion();
    public final String label;

    public PlaceInfo(int seen, String contract, String url, String label) {
        super(contract, seen, url);
        this.label = (seen & 4) == 0 ? "" : label;
    }
}
