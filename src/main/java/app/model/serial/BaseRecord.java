/*
 * Base of the serializable records, holding revision as descriptor element 0. Revision reads as 0
 * when it is absent from the input, and write() emits it only if it is nonzero or the encoder
 * wants defaults.
 */
package app.model.serial;

import app.factory.IndexedSupplier;

public abstract class BaseRecord {
    public static final BaseRecordCompanion Companion = new BaseRecordCompanion();
    /**
     * Publication mode lets racing threads each run the supplier, but all of them get the first
     * value stored.
     */
    public static final Object cachedSerializer =
            kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new IndexedSupplier(7));
    public int revision;

    public BaseRecord() {
        this.revision = 0;
    }

    // Bit 0 of seen tells whether revision was present in the input.
    public BaseRecord(int seen, int revision) {
        if ((seen & 1) == 0)
            this.revision = 0;
        else
            this.revision = revision;
    }

    public static final void write(BaseRecord self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        // For example, revision 0 with defaults off writes nothing, while revision 5 writes 5 at
        // index 0.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.revision != 0)
            output.encodeIntElement(descriptor, 0, self.revision);
    }

    public static kotlinx.serialization.KSerializer<BaseRecord> serializer() {
        return Companion.serializer();
    }
}
