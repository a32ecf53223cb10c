/*
 * Record with no fields beyond revision, built from the serializer's seen bits.
 */
package app.model.serial;

public final class EmptyRecord extends BaseRecord {
    public static final FlagCompanion Companion = new FlagCompanion();

    public EmptyRecord(int seen, int revision) {
        super(seen, revision);
    }
}
