/*
 * Captures a modifier, two booleans, a label and a callback, and replays TaxiActions.toggleOption
 * with them on each invocation. The first flag word is built from a constant, and the second is
 * the stored changed2.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.taxi.util.TaxiActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

/**
 * Calls {@link TaxiActions#toggleOption} again with the stored arguments and fixed change flags.
 */
public final class ToggleContentWrapper implements Function2 {

    public final Modifier owner;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final Function1 action;
    /**
     * Forwarded unchanged as toggleOption's last argument.
     */
    public final int changed2;

    public ToggleContentWrapper(Modifier owner, boolean enabled, boolean visible, String label, Function1 action, int i, int changed2) {
        this.owner = owner;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.action = action;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-Integer or null second argument throws at the cast or getClass.
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The constant 0x7 always goes to R.d.V, so the first flag word does not depend on the
        // constructor's int argument.
        final int changed = R.d.V(0x7);
        final Function1 callback = this.action;
        final int bits = this.changed2;
        TaxiActions.toggleOption(this.owner, this.enabled, this.visible, this.label, callback, composer, changed, bits);
        return Unit.INSTANCE;
    }
}
