/*
 * Record with no fields beyond revision, built from the serializer's seen bits.
 */
package app.model.serial;

public final class OptionalRecord extends BaseRecord {
    public static final OptionCompanion Companion = new OptionCompanion();

    public OptionalRecord(int seen, int revision) {
        super(seen, revision);
    }
}
