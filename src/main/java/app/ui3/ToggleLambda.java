package app.ui3;

import functions.ComposeLambda2;
import navigation.TripNavigation;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.IntStateHolder;
import unsigned.Unit;

/**
 * Renders the step indicator; every caseIndex leads to the same call.
 */
public final class ToggleLambda implements ComposeLambda2 {
    public final int caseIndex;
    public final IntStateHolder state;

    /**
     * The flags argument is ignored and the call below always uses 7.
     */
    public ToggleLambda(IntStateHolder intStateHolder, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = intStateHolder;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int changed = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepIndicator(this.state, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed1 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepIndicator(this.state, composer, changed1);
                return Unit.INSTANCE;
            default:
                int changed2 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepIndicator(this.state, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
