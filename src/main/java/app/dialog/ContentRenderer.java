/*
 * Acts as a two-argument restart callback: the composer arrives as the first argument, the second
 * is unboxed and discarded, and the stored fields are forwarded to
 * TripDetailsHelper.SurchargesDialog in constructor order.
 */
package app.dialog;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.util4.TripDetailsHelper;

/**
 * Recompose entry for SurchargesDialog that replays the arguments it captured.
 */
public final class ContentRenderer implements Function2 {
    /**
     * Changed-flags bitmask of the captured call; it is the only field transformed before being
     * forwarded.
     */
    public final int changed;
    public final Function4 comparator;
    public final int counter;
    public final List data;
    public final double factor;
    public final List types;

    public ContentRenderer(List data, List types, int counter, double factor, Function4 comparator, int changed) {
        this.data = data;
        this.types = types;
        this.counter = counter;
        this.factor = factor;
        this.comparator = comparator;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit before updateChangedFlags marks this call as forced, so the
        // dialog runs again instead of being skipped; updateChangedFlags adapts the rest of the
        // captured mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        List dataList = this.data;
        List typesList = this.types;
        int counterValue = this.counter;
        double factorValue = this.factor;
        Function4 comparatorValue = this.comparator;
        TripDetailsHelper.SurchargesDialog(dataList, typesList, counterValue, factorValue, comparatorValue, composer, flags);
        return Unit.INSTANCE;
    }
}
