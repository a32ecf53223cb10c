package app.model.serial;

import app.factory.IndexedSupplier;

/**
 * Base of all records; carries revision, written only when nonzero or forced.
 */
public abstract class BaseRecord {
    public static final BaseRecordCompanion Companion = new BaseRecordCompanion();
    /**
     * Created once on first access under publication safety, so concurrent callers may build it
     * but share one value.
     */
    public static final Object cachedSerializer =
            G2.a_2.o0(Z5.i.PUBLICATION, new IndexedSupplier(7));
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

    /**
     * Skips revision 0 unless the output asks to encode defaults, keeping 0 implicit on the wire.
     */
    public static final void write(BaseRecord self, h8.u_2 output, d8.e_2 descriptor) {
        if (output.x(descriptor) || self.revision != 0)
            output.m(0, self.revision, descriptor);
    }
}
