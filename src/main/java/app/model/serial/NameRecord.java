/*
 * Record carrying a required name beside revision; name comes first in the constructor, and a
 * clear bit 1 of seen (value 2) throws a missing-field exception.
 */
package app.model.serial;

public final class NameRecord extends BaseRecord {
    public static final UrlCompanion Companion = new UrlCompanion();
    public final String name;

    public NameRecord(String name, int seen, int revision) {
        super(seen, revision);
        if (2 != (seen & 2)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 2, XPanelBlikCancelSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
    }
}
