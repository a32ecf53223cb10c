package app.ui3;

import functions.ComposeLambda0;
import runtime.IntStateHolder;
import unsigned.Unit;

/**
 * Sets the state to a fixed value chosen by caseIndex.
 */
public final class ValueSetterLambda implements ComposeLambda0 {
    public final int caseIndex;
    public final IntStateHolder state;

    public ValueSetterLambda(IntStateHolder intStateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = intStateHolder;
    }

    @Override // functions.ComposeLambda0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(7);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(8);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(9);
                return Unit.INSTANCE;
            case 3:
                // Case 3 and the default both set 998, so any index above 2 behaves the same.
                this.state.setValue(998);
                return Unit.INSTANCE;
            default:
                this.state.setValue(998);
                return Unit.INSTANCE;
        }
    }
}
