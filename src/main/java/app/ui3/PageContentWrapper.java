/*
 * Stores a modifier, a string, a long and two flag words, then passes them to H5.b_2.b on each
 * invocation with a Composer.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Calls a composable again with the stored modifier, label and value.
 */
public final class PageContentWrapper implements Function2 {

    public final Modifier owner;
    public final String label;
    /**
     * Sent as the third argument of H5.b_2.b.
     */
    public final long timestamp;
    public final int changedBits;
    public final int changedBits2;

    public PageContentWrapper(Modifier owner, String label, long timestamp, int changedBits, int changedBits2) {
        this.owner = owner;
        this.label = label;
        this.timestamp = timestamp;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set before R.d.V, so a stored 0 becomes R.d.V(1).
        final int changed = R.d.V(this.changedBits | 0x1);
        final long angle = this.timestamp;
        final int bits = this.changedBits2;
        // The second flag word is forwarded unchanged.
        H5.b_2.b(this.owner, this.label, angle, composer, changed, bits);
        return Unit.INSTANCE;
    }
}
