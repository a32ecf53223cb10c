/*
 * Function2 that takes a Composer and an Integer and calls one of three TripNavigation
 * composables. Each call receives the same captured visible flag, int state and onEvent state.
 * caseIndex picks the target: 0, 1 and any index outside 0 to 7 call StepContent, 2 to 4 call
 * StepDetails, and 5 to 7 call StepActions. Every branch passes updateChangedFlags(7) as its
 * changed flags, so the result depends only on the captured values and the index.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import navigation.TripNavigation;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class MapStepLambda implements Function2 {
    /**
     * Groups of indexes lead to the same call, so changing one index within a group, such as 3 to
     * 4, does not change what is drawn.
     */
    public final int caseIndex;
    public final boolean visible;
    public final MutableIntState state;
    public final MutableState onEvent;

    public MapStepLambda(boolean visible, MutableIntState intStateHolder, MutableState mutableStateHolder2, int flags, int caseIndex) {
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
        switch (i) {
            // Indexes 0 and 1 both draw StepContent, the same target as the default branch.
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepContent(this.visible, this.state, this.onEvent, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepContent(this.visible, this.state, this.onEvent, composer, changed1);
                return Unit.INSTANCE;
            // Indexes 2, 3 and 4 all draw StepDetails with identical arguments.
            case 2:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepDetails(this.visible, this.state, this.onEvent, composer, changed2);
                return Unit.INSTANCE;
            case 3:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepDetails(this.visible, this.state, this.onEvent, composer, changed3);
                return Unit.INSTANCE;
            case 4:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepDetails(this.visible, this.state, this.onEvent, composer, changed4);
                return Unit.INSTANCE;
            // Indexes 5, 6 and 7 all draw StepActions with identical arguments.
            case 5:
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepActions(this.visible, this.state, this.onEvent, composer, changed5);
                return Unit.INSTANCE;
            case 6:
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepActions(this.visible, this.state, this.onEvent, composer, changed6);
                return Unit.INSTANCE;
            case 7:
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepActions(this.visible, this.state, this.onEvent, composer, changed7);
                return Unit.INSTANCE;
            // Any other index, for example 8 or -1, falls back to StepContent.
            default:
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepContent(this.visible, this.state, this.onEvent, composer, changed8);
                return Unit.INSTANCE;
        }
    }
}
