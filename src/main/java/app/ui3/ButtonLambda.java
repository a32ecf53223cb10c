/*
 * Function2 that takes a Composer and an Integer and calls TripListActions.ActionButton again with
 * the ten values captured at construction. The switch on caseIndex has two branches with identical
 * bodies, so every index leads to the same call with the same arguments. Only the flags are
 * changed on the way: they get their lowest bit set and pass through updateChangedFlags, while
 * extra is forwarded as stored.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import pl.seldetix.ralteria.viewmodels.AppViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import triplist.TripListActions;
import kotlin.Unit;

public final class ButtonLambda implements Function2 {
    /**
     * Selects a switch branch in invoke; both branches make the same call, so the value has no
     * effect on the result.
     */
    public final int caseIndex;
    public final Modifier modifier;
    public final AppViewModel appModel;
    public final long duration;
    public final boolean visible;
    public final String label;
    public final boolean enabled;
    public final Function2 content;
    public final int flags;
    public final int extra;

    public ButtonLambda(Modifier modifier, AppViewModel model, long duration, boolean visible, String label, boolean enabled, Function2 content, int flags, int extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.appModel = model;
        this.duration = duration;
        this.visible = visible;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The Integer argument is only type-checked. A non-Integer value throws
                // ClassCastException, and null throws NullPointerException through getClass; the
                // value itself is never used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting the lowest bit happens before updateChangedFlags, so stored flags of 4
                // go in as 5 and flags that are already odd are unchanged.
                TripListActions.ActionButton(this.modifier, this.appModel, this.duration, this.visible, this.label, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                TripListActions.ActionButton(this.modifier, this.appModel, this.duration, this.visible, this.label, this.enabled, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
                return Unit.INSTANCE;
        }
    }
}
