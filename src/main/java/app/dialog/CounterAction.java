package app.dialog;

import compose.IntStateHolder;

import functions.ComposeLambda0;

import unsigned.Unit;

public final class CounterAction implements ComposeLambda0 {
    public final int variantIndex;
    public final IntStateHolder counter;

    public CounterAction(IntStateHolder counter, int variantIndex) {
        this.variantIndex = variantIndex;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (variantIndex) {
            case 0: {
                IntStateHolder counter = this.counter;
                // Adds one with no upper bound, so the value can overflow past Integer.MAX_VALUE.
                counter.setValue(counter.getValue() + 1);
                break;
            }
            default: {
                // Toggles between 0 and 1
                IntStateHolder counter2 = this.counter;
                // Starting from 1, the counter becomes 0, so any value maps onto 0 or 1. A
                // negative odd value gives -1 + 1 = 0.
                counter2.setValue((counter2.getValue() + 1) % 2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
