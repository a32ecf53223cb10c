/*
 * Bundles a double snapshot state starting at 0.0 with a boolean state starting false, plus an
 * enabled flag. isActive reports the boolean state.
 */
package app.ui3;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;

/**
 * Holds a float state starting at zero and a boolean state starting as {@code false}.
 */
public final class ProgressState {

    public final MutableDoubleState progress;
    public final MutableState visible;
    public final boolean enabled;

    public ProgressState(int state) {
        // The enabled flag is false for every instance.
        this.enabled = false;
        final int defaultVal = 0;
        // ParcelableSnapshotMutableDoubleState is Compose's snapshot double state that can also be
        // written to a Parcel.
        final MutableDoubleState progress = new ParcelableSnapshotMutableDoubleState(0.0);
        this.progress = progress;

        // Starts as Boolean.FALSE, which is the value isActive returns until visible is written.
        final MutableState visibleState = R.d.K(Boolean.FALSE, R.Q_2.s);
        this.visible = visibleState;
    }

    /**
     * Unboxing throws NullPointerException if the state ever holds null.
     */
    public final boolean isActive() {
        final MutableState state = this.visible;
        return (Boolean) state.getValue();
    }
}
