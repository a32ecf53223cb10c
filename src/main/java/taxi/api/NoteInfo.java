/*
 * Account request with one text field, which stays empty unless bit 4 of seen is set.
 */
package taxi.api;

public final class NoteInfo extends BaseAccountRequest {
    public static final ReceiptSerializerAccess Companion = new ReceiptSerializerAccess();
    public final String text;

    public NoteInfo(int seen, String contract, String url, String text) {
        super(contract, seen, url);
        this.text = (seen & 4) == 0 ? "" : text;
    }
}
