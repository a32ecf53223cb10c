/*
 * Record carrying required text beside revision; text comes first in the constructor, and a clear
 * bit 1 of seen (value 2) throws a missing-field exception.
 */
package app.model.serial;

public final class LabelRecord extends BaseRecord {
    public static final LabelCompanion Companion = new LabelCompanion();
    public final String text;

    public LabelRecord(String text, int seen, int revision) {
        super(seen, revision);
        if (2 != (seen & 2)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 2, XPanelBlikGetStatusSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
    }
}
