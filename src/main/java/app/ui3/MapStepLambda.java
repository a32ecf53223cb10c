package app.ui3;

import functions.ComposeLambda2;
import navigation.TripNavigation;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.IntStateHolder;
import runtime.MutableStateHolder2;
import unsigned.Unit;

/**
 * Renders one trip navigation step chosen by caseIndex.
 */
public final class MapStepLambda implements ComposeLambda2 {
    public final int caseIndex;
    public final boolean visible;
    public final IntStateHolder state;
    public final MutableStateHolder2 onEvent;

    /**
     * The flags argument is not stored; every call below passes 7 as the base instead.
     */
    public MapStepLambda(boolean visible, IntStateHolder intStateHolder, MutableStateHolder2 mutableStateHolder2, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.visible = visible;
        this.state = intStateHolder;
        this.onEvent = mutableStateHolder2;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Cases 0, 1 and the default show content, 2 to 4 show details, 5 to 7 show actions.
        switch (i) {
            case 0:
                int changed = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepContent(this.visible, this.state, this.onEvent, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed1 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepContent(this.visible, this.state, this.onEvent, composer, changed1);
                return Unit.INSTANCE;
            case 2:
                int changed2 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepDetails(this.visible, this.state, this.onEvent, composer, changed2);
                return Unit.INSTANCE;
            case 3:
                int changed3 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepDetails(this.visible, this.state, this.onEvent, composer, changed3);
                return Unit.INSTANCE;
            case 4:
                int changed4 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepDetails(this.visible, this.state, this.onEvent, composer, changed4);
                return Unit.INSTANCE;
            case 5:
                int changed5 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepActions(this.visible, this.state, this.onEvent, composer, changed5);
                return Unit.INSTANCE;
            case 6:
                int changed6 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepActions(this.visible, this.state, this.onEvent, composer, changed6);
                return Unit.INSTANCE;
            case 7:
                int changed7 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepActions(this.visible, this.state, this.onEvent, composer, changed7);
                return Unit.INSTANCE;
            default:
                int changed8 = ComposeUtils.updateChangedFlags(7);
                TripNavigation.StepContent(this.visible, this.state, this.onEvent, composer, changed8);
                return Unit.INSTANCE;
        }
    }
}
