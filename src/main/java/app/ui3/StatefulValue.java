package app.ui3;

import runtime.ComposeUtils;
import runtime.DoubleState;
import runtime.MutationPolicies;
import runtime.ParcelableSnapshotMutableState;
import runtime.StateDefaults;

/**
 * This class holds a double in snapshot state together with a boolean snapshot flag that starts
 * false, plus an immutable enabled setting.
 */
public final class StatefulValue {

    public final DoubleState value;

    public final ParcelableSnapshotMutableState flag;
    public final boolean enabled;

    public StatefulValue(double d, boolean z) {
        this.enabled = z;
        int i = StateDefaults.FLAGS;
        this.value = new DoubleState(d);
        // Structural equality means that setting the flag to its current value does not trigger
        // recomposition.
        this.flag = ComposeUtils.mutableStateOf(Boolean.FALSE, MutationPolicies.STRUCTURAL_EQUALITY);
    }

    public final boolean isFlagSet() {
        return ((Boolean) this.flag.getValue()).booleanValue();
    }
}
