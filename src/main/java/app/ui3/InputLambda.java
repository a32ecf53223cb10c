package app.ui3;

import app.factory.TripUi;
import functions.ActionCallback;
import functions.ComposeLambda2;
import modifier.UiModifier;
import runtime.Composer;
import runtime.ComposeUtils;
import runtime.MutableStateHolder2;
import unsigned.Unit;

/**
 * Re-invokes PhoneNumberField with the captured arguments on recomposition.
 */
public final class InputLambda implements ComposeLambda2 {
    public final UiModifier modifier;
    public final MutableStateHolder2 state;
    public final String hint;
    public final boolean enabled;
    public final ActionCallback onFocusChanged;
    public final int flags;
    public final int extra;

    public InputLambda(UiModifier modifier, MutableStateHolder2 mutableStateHolder2, String hint, boolean enabled, ActionCallback actionCallback, int flags, int extra) {
        this.modifier = modifier;
        this.state = mutableStateHolder2;
        this.hint = hint;
        this.enabled = enabled;
        this.onFocusChanged = actionCallback;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 1 of the stored flags forces the call to be treated as changed.
        TripUi.PhoneNumberField(this.modifier, this.state, this.hint, this.enabled, this.onFocusChanged, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
