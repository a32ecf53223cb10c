/*
 * Record with a required path and mode beside revision; bits 1 and 2 of seen (mask 6) must both be
 * set. For example, seen 3 has no mode bit and throws.
 */
package app.model.serial;

public final class PathRecord extends BaseRecord {
    public static final PathCompanion Companion = new PathCompanion();
    public final String path;
    public final String mode;

    public PathRecord(int seen, int revision, String path, String mode) {
        super(seen, revision);
        if (6 != (seen & 6)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 6, XPanelBlikNewTransactionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.path = path;
        this.mode = mode;
    }
}
