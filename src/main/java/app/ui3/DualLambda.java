/*
 * Restart lambda shared by two text-field composables that take the same argument list: a
 * Modifier, a TextFieldValue, two Function1 callbacks and the change and default masks. kind picks
 * the target when invoke runs, and the composer from the call is passed straight through.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import app.forms.AppUiUtils;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util4.TripDetailsHelper;
import kotlin.Unit;

public final class DualLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final TextFieldValue value;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int changed;
    public final int defaults;

    /**
     * kind is the last parameter here but the first field. A caller that mixes up changed,
     * defaults and kind gets no type error, because all three are int.
     */
    public DualLambda(Modifier modifier, TextFieldValue value, Function1 firstCallback, Function1 secondCallback, int changed, int defaults, int kind) {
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
        // Only 0 selects AppUiUtils.TextInputField; every other value, including negatives, falls
        // through to TripDetailsHelper.DetailsField.
        switch (this.kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 actionCallback = this.secondCallback;
                int i2 = this.defaults;
                AppUiUtils.TextInputField(this.modifier, this.value, this.firstCallback, actionCallback, (Composer) composer, changedFlags, i2);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 actionCallback = this.secondCallback;
                int i2 = this.defaults;
                TripDetailsHelper.DetailsField(this.modifier, this.value, this.firstCallback, actionCallback, (Composer) composer, changedFlags, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
