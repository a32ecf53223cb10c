/*
 * Function2 that takes a Composer and an Integer and calls TripUi.PhoneField again with the
 * captured modifier, MutableState, hint, enabled flag and onFocusChanged callback. The flags get
 * their lowest bit set before updateChangedFlags, so flags of 2 go in as 3, and extra is passed
 * through unchanged.
 */
package app.ui3;

import app.factory.TripUi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class InputLambda implements Function2 {
    public final Modifier modifier;
    public final MutableState state;
    public final String hint;
    public final boolean enabled;
    public final Function1 onFocusChanged;
    public final int flags;
    public final int extra;

    public InputLambda(Modifier modifier, MutableState mutableStateHolder2, String hint, boolean enabled, Function1 actionCallback, int flags, int extra) {
        this.modifier = modifier;
        this.state = mutableStateHolder2;
        this.hint = hint;
        this.enabled = enabled;
        this.onFocusChanged = actionCallback;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Integer second argument throws ClassCastException, and null throws through
        // getClass; the value itself is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        TripUi.PhoneField(this.modifier, this.state, this.hint, this.enabled, this.onFocusChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
