/*
 * Function2 that takes a Composer and an Integer and calls TripNavigation.StepList again with the
 * captured index, list, offset, int state, onSelect state, start and end. The changed flags are
 * always updateChangedFlags(55), a fixed value, no matter what the constructor received.
 */
package app.ui3;

import java.util.List;

import kotlin.jvm.functions.Function2;
import navigation.TripNavigation;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ListStepLambda implements Function2 {
    public final int index;
    public final List items;
    public final int offset;
    public final MutableIntState state;
    public final MutableState onSelect;
    public final int start;
    public final int end;

    public ListStepLambda(int index, List list, int offset, MutableIntState intStateHolder, MutableState mutableStateHolder2, int start, int changed, int end) {
        this.index = index;
        this.items = list;
        this.offset = offset;
        this.state = intStateHolder;
        this.onSelect = mutableStateHolder2;
        this.start = start;
        this.end = end;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        TripNavigation.StepList(this.index, this.items, this.offset, this.state, this.onSelect, this.start, composer, RecomposeScopeImplKt.updateChangedFlags(55), this.end);
        return Unit.INSTANCE;
    }
}
