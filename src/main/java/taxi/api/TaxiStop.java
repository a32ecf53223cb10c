/*
 * Account request naming a stop. stopName needs bit 4 and stopCode needs bit 8 of seen; otherwise
 * each becomes an empty string.
 */
package taxi.api;

public final class TaxiStop extends BaseAccountRequest {
    public static final MetaSerializerAccess Companion = new MetaSerializerAccess();
    public final String stopName;
    public final String stopCode;

    public TaxiStop(int seen, String contract, String url, String stopName, String stopCode) {
        super(contract, seen, url);
        this.stopName = (seen & 4) == 0 ? "" : stopName;
        this.stopCode = (seen & 8) == 0 ? "" : stopCode;
    }
}
