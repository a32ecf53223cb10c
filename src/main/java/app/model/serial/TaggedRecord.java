/*
 * Record with optional tag, kind and note strings beside revision. The seen values 2, 4 and 8 mark
 * each one as present, and a missing one becomes empty; for example, seen 5 keeps kind but sets
 * tag and note to empty.
 */
package app.model.serial;

public final class TaggedRecord extends BaseRecord {
    public static final TokenCompanion Companion = new TokenCompanion();
    public final String tag;
    public final String kind;
    public final String note;

    public TaggedRecord(
            int seen,
            int revision,
            String tag,
            String kind,
            String note
    ) {
        super(seen, revision);
        if ((seen & 2) == 0)
            this.tag = "";
        else
            this.tag = tag;
        if ((seen & 4) == 0)
            this.kind = "";
        else
            this.kind = kind;
        if ((seen & 8) == 0)
            this.note = "";
        else
            this.note = note;
    }
}
