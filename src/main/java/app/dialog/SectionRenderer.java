/*
 * Captures the arguments of one TripNavigation.Section call and replays them when Compose restarts
 * that group, taking the composer from the first invoke argument and discarding the second.
 */
package app.dialog;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import navigation.TripNavigation;

import androidx.compose.ui.Modifier;

import ralteria.commonModels.TripPrice;

public final class SectionRenderer implements Function2 {
    public final Function0 action;
    public final int changed;
    public final long delay;
    public final Modifier key;
    public final TripPrice value;

    public SectionRenderer(Function0 action, Modifier key, TripPrice value, long delay, int changed) {
        this.action = action;
        this.key = key;
        this.value = value;
        this.delay = delay;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit forces the restarted Section to execute, and updateChangedFlags adapts the
        // other bits of the captured mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 actionCallback = this.action;
        Modifier keyValue = this.key;
        TripPrice valueObj = this.value;
        long delayValue = this.delay;
        TripNavigation.Section(actionCallback, keyValue, valueObj, delayValue, composer, flags);
        return Unit.INSTANCE;
    }
}
