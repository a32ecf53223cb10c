/*
 * Bundles an int state, seeded from the constructor, with a boolean state that starts false, plus
 * a fixed enabled flag. isActive reports the boolean state.
 */
package app.ui3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * Holds an int state and a boolean state starting as {@code false}.
 */
public final class ProgressHolder {
    public final MutableIntState progress;
    public final MutableState visible;
    public final boolean enabled;

    public ProgressHolder(int i, boolean flag) {
        this.enabled = flag;
        // The starting int i is handed to R.d.J, and its result is kept as progress.
        final MutableIntState receipt = R.d.J(i);
        this.progress = receipt;

        // Seeded with Boolean.FALSE, so isActive is false until something writes to visible.
        final MutableState stateHolder = R.d.K(Boolean.FALSE, R.Q_2.s);
        this.visible = stateHolder;
    }

    /**
     * Unboxes the stored Boolean; a null value would throw NullPointerException.
     */
    public final boolean isActive() {
        final MutableState state = this.visible;
        return (Boolean) state.getValue();
    }
}
