/*
 * Record with a required key plus optional options and retries beside revision; the seen values 2,
 * 4 and 8 mark key, options and retries.
 */
package app.model.serial;

import ralteria.commonModels.XPoint;

public final class SettingsRecord extends BaseRecord {
    public static final SettingsCompanion Companion = new SettingsCompanion();
    public final String key;
    public final XPoint options;
    public final int retries;

    public SettingsRecord(
            int seen,
            int revision,
            String key,
            XPoint options,
            int retries
    ) {
        super(seen, revision);
        // For example, seen 3 keeps key, builds a new XPoint for options and sets retries to 0,
        // while seen 1 throws a missing-field exception.
        if (2 != (seen & 2)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 2, XPanelTripInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        if ((seen & 4) == 0)
            this.options = new XPoint();
        else
            this.options = options;
        if ((seen & 8) == 0)
            this.retries = 0;
        else
            this.retries = retries;
    }
}
