/*
 * Record with optional title and label beside revision; the seen values 2 and 4 mark each one as
 * present, and a missing one becomes an empty string.
 */
package app.model.serial;

public final class NamedRecord extends BaseRecord {
    public static final StatusCompanion Companion = new StatusCompanion();
    public final String title;
    public final String label;

    public NamedRecord(int seen, int revision, String title, String label) {
        super(seen, revision);
        if ((seen & 2) == 0)
            this.title = "";
        else
            this.title = title;
        if ((seen & 4) == 0)
            this.label = "";
        else
            this.label = label;
    }
}
