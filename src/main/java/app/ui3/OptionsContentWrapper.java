/*
 * Captures a NumberFieldKt.NumberField call's modifier, ProgressHolder, TextStyle, callback,
 * KeyboardActions and two flag words, and replays that call on each invocation. The ProgressHolder
 * is passed by reference, so the field reads whatever its int and boolean states hold at that
 * moment.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;

/**
 * Calls {@link NumberFieldKt#NumberField} again with the stored arguments.
 */
public final class OptionsContentWrapper implements Function2 {

    public final Modifier owner;
    /**
     * Shared holder; its states are read at invoke time, not copied here.
     */
    public final ProgressHolder state;
    public final TextStyle options;
    public final Function1 action;
    public final KeyboardActions style;
    /**
     * Gets bit 0 set and passes through R.d.V before the call.
     */
    public final int changedBits1;
    public final int changedBits2;

    public OptionsContentWrapper(Modifier owner, ProgressHolder state, TextStyle options, Function1 action, KeyboardActions style, int changedBits1, int changedBits2) {
        this.owner = owner;
        this.state = state;
        this.options = options;
        this.action = action;
        this.style = style;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-Integer or null second argument makes the cast or getClass throw.
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        final int changed = R.d.V(this.changedBits1 | 0x1);
        final KeyboardActions custom = this.style;
        final int bits = this.changedBits2;
        // The Composer and the two flag words go last, after the five captured values.
        NumberFieldKt.NumberField(this.owner, this.state, this.options, this.action, custom, composer, changed, bits);
        return Unit.INSTANCE;
    }
}
