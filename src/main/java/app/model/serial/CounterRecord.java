/*
 * Record holding a required label and an optional count beside revision, filled using the
 * serializer's seen bits.
 */
package app.model.serial;

public final class CounterRecord extends BaseRecord {
    public static final CountCompanion Companion = new CountCompanion();
    public final String label;
    public final int count;

    public CounterRecord(String label, int seen, int revision, int count) {
        super(seen, revision);
        // Bit 1 (value 2) marks label; without it a missing-field exception is thrown. For
        // example, seen 3 keeps label, but count becomes 0.
        if (2 != (seen & 2)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 2, XPanelAcceptedPriceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        if ((seen & 4) == 0)
            this.count = 0;
        else
            this.count = count;
    }
}
