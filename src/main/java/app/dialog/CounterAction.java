/*
 * Wraps a shared MutableIntState in a no-argument action whose effect depends on variantIndex:
 * index 0 counts up and any other index flips the value.
 */
package app.dialog;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CounterAction implements Function0 {
    public final int variantIndex;
    public final MutableIntState counter;

    public CounterAction(MutableIntState counter, int variantIndex) {
        this.variantIndex = variantIndex;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (variantIndex) {
            case 0: {
                MutableIntState counter = this.counter;
                // Plain increment with no upper bound; at Integer.MAX_VALUE it wraps to
                // Integer.MIN_VALUE.
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            }
            default: {
                // Toggles between 0 and 1
                MutableIntState counter2 = this.counter;
                // For example 3 becomes (3 + 1) % 2 = 0 and 0 becomes 1; a negative start such as
                // -2 yields -1 because Java's remainder keeps the sign.
                counter2.setIntValue((counter2.getIntValue() + 1) % 2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
