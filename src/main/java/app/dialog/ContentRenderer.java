package app.dialog;

import unsigned.Unit;

import java.util.List;

import compose.ComposeUtils;
import compose.Composer;

import functions.ComposeLambda2;
import functions.FourArgCallback;

import helpers.TripDetailsHelper;

/**
 * Recompose entry for PriceContent that replays the arguments it captured.
 */
public final class ContentRenderer implements ComposeLambda2 {
    public final int changed;
    public final FourArgCallback comparator;
    public final int counter;
    public final List data;
    public final double factor;
    public final List types;

    public ContentRenderer(List data, List types, int counter, double factor, FourArgCallback comparator, int changed) {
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
        // Setting bit 1 makes the replayed call count as changed.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        List dataList = this.data;
        List typesList = this.types;
        int counterValue = this.counter;
        double factorValue = this.factor;
        FourArgCallback comparatorValue = this.comparator;
        TripDetailsHelper.PriceContent(dataList, typesList, counterValue, factorValue, comparatorValue, composer, flags);
        return Unit.INSTANCE;
    }
}
