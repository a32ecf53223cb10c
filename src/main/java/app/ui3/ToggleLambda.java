/*
 * Function2 that takes a Composer and an Integer and calls TripNavigation.StepIndicator again with
 * the captured int state. It always passes updateChangedFlags(7) as the changed flags. All three
 * switch branches make the same call, so caseIndex does not change the result.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import navigation.TripNavigation;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class ToggleLambda implements Function2 {
    public final int caseIndex;
    public final MutableIntState state;

    public ToggleLambda(MutableIntState intStateHolder, int flags, int caseIndex) {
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
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepIndicator(this.state, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepIndicator(this.state, composer, changed1);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(7);
                TripNavigation.StepIndicator(this.state, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
