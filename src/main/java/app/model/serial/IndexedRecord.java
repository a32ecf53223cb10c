/*
 * Record with a required int index beside revision; if bit 1 (value 2) of seen is clear,
 * construction throws a missing-field exception instead of using a default.
 */
package app.model.serial;

public final class IndexedRecord extends BaseRecord {
    public static final RangeCompanion Companion = new RangeCompanion();
    public final int index;

    public IndexedRecord(int seen, int revision, int index) {
        super(seen, revision);
        if (2 != (seen & 2)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 2, XPanelRegisterSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.index = index;
    }
}
