/*
 * Response record carrying an XPanelResult; a decoded instance sets result to Ok when bit 1 (value
 * 2) of seen is clear.
 */
package app.model.serial;

public final class ResultRecord extends BaseRecord implements XPanelResponse {
    public static final LinkCompanion Companion = new LinkCompanion();
    /**
     * One entry per element: index 0 (revision) is null, and index 1 holds XPanelResult's
     * serializer.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = new kotlinx.serialization.KSerializer[]{null,
            XPanelResult.Companion.serializer()};
    public final XPanelResult result;

    public ResultRecord(XPanelResult result) {
        this.result = result;
    }

    public ResultRecord(int seen, int revision, XPanelResult result) {
        super(seen, revision);
        if ((seen & 2) == 0)
            this.result = XPanelResult.Ok;
        else
            this.result = result;
    }
}
