/*
 * Pairs a snapshot-backed double state, seeded from the constructor, with a boolean snapshot state
 * that always starts false; enabled is a plain final value.
 */
package app.ui3;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.DoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class StatefulValue {

    public final DoubleState value;

    public final ParcelableSnapshotMutableState flag;
    public final boolean enabled;

    public StatefulValue(double d, boolean z) {
        this.enabled = z;
        int i = 0;
        this.value = new ParcelableSnapshotMutableDoubleState(d);
        // Under structural equality, writing the current value again does not notify readers.
        this.flag = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Reading through getValue during composition subscribes the caller to later changes of flag.
     */
    public final boolean isFlagSet() {
        return ((Boolean) this.flag.getValue()).booleanValue();
    }
}
