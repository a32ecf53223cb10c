package app.ui3;

import java.util.List;

import functions.ComposeLambda2;
import navigation.TripNavigation;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.IntStateHolder;
import runtime.MutableStateHolder2;
import unsigned.Unit;

/**
 * Re-invokes StepList with the captured arguments and fixed change flags of 55.
 */
public final class ListStepLambda implements ComposeLambda2 {
    public final int index;
    public final List items;
    public final int offset;
    public final IntStateHolder state;
    public final MutableStateHolder2 onSelect;
    public final int start;
    public final int end;

    /**
     * The changed argument is not stored; invoke always uses 55 instead.
     */
    public ListStepLambda(int index, List list, int offset, IntStateHolder intStateHolder, MutableStateHolder2 mutableStateHolder2, int start, int changed, int end) {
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
        TripNavigation.StepList(this.index, this.items, this.offset, this.state, this.onSelect, this.start, composer, ComposeUtils.updateChangedFlags(55), this.end);
        return Unit.INSTANCE;
    }
}
