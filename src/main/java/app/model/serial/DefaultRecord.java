/*
 * Revision-only record that also serves as an XPanelResponse; the no-arg constructor leaves
 * revision at 0.
 */
package app.model.serial;

public final class DefaultRecord extends BaseRecord implements XPanelResponse {
    public static final ItemCompanion Companion = new ItemCompanion();

    public DefaultRecord() {
    }

    public DefaultRecord(int seen, int revision) {
        super(seen, revision);
    }
}
