package app.ui3;

import runtime.Composer;
import runtime.ComposeUtils;
import values.NamedValue;
import app.forms.AppUiUtils;
import modifier.ComposeModifier;
import functions.ActionCallback;
import functions.ComposeLambda2;
import tripdetails.TripDetailsHelper;
import unsigned.Unit;

/**
 * This class re-invokes one of two text field composables with the arguments it captured, choosing
 * between them by kind.
 */
public final class DualLambda implements ComposeLambda2 {
    public final int kind;
    public final ComposeModifier modifier;
    public final NamedValue value;
    public final ActionCallback firstCallback;
    public final ActionCallback secondCallback;
    public final int changed;
    public final int defaults;

    public DualLambda(ComposeModifier modifier, NamedValue value, ActionCallback firstCallback, ActionCallback secondCallback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0: {
                // OR-ing in bit 1 forces the restarted call to recompose instead of skipping.
                // updateChangedFlags then carries over the recorded change state.
                int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ActionCallback actionCallback = this.secondCallback;
                int i2 = this.defaults;
                AppUiUtils.TextInputField(this.modifier, this.value, this.firstCallback, actionCallback, (Composer) composer, changedFlags, i2);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and renders DetailsField with the same arguments.
            default: {
                int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ActionCallback actionCallback = this.secondCallback;
                int i2 = this.defaults;
                TripDetailsHelper.DetailsField(this.modifier, this.value, this.firstCallback, actionCallback, (Composer) composer, changedFlags, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
