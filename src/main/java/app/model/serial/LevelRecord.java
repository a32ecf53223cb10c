/*
 * Record carrying a required int level beside revision; if bit 1 of seen (value 2) is clear,
 * construction throws a missing-field exception rather than using a default.
 */
package app.model.serial;

public final class LevelRecord extends BaseRecord {
    public static final FlagSetCompanion Companion = new FlagSetCompanion();
    public final int level;

    public LevelRecord(int seen, int revision, int level) {
        super(seen, revision);
        if (2 != (seen & 2)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 2, XPanelTestNoAckSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.level = level;
    }
}
