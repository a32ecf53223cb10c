/*
 * Captures every argument of one AppUiUtils.SelectionRow call, including two change-flag words,
 * and repeats that call when invoked with a Composer. Invoke only reads final fields. Repeated
 * invocations therefore pass the same values each time, apart from the Composer.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.forms.AppUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

/**
 * Calls {@link AppUiUtils#SelectionRow} again with the stored arguments.
 */
public final class DetailContentWrapper implements Function2 {

    public final Modifier owner;
    public final int index;
    public final boolean enabled;
    public final int selectedIndex;
    public final int itemCount;
    public final long id;
    public final Function1 callback;
    public final ComposableLambda style;
    /**
     * Gets bit 0 ORed in before going through R.d.V, so a stored 0 is sent as R.d.V(1).
     */
    public final int changedBits1;
    /**
     * Forwarded to SelectionRow unchanged as its last argument.
     */
    public final int changedBits2;

    public DetailContentWrapper(Modifier owner, int index, boolean enabled, int selectedIndex, int itemCount, long id, Function1 callback, ComposableLambda style, int changedBits1, int changedBits2) {
        this.owner = owner;
        this.index = index;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.id = id;
        this.callback = callback;
        this.style = style;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be an Integer: any other type throws ClassCastException and
        // null throws NullPointerException, though its value is never used.
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = R.d.V(this.changedBits1 | 1);
        final ComposableLambda custom = this.style;
        final int bits = this.changedBits2;
        int value = this.index;
        // The Composer and the two flag words follow the captured arguments in this fixed order.
        AppUiUtils.SelectionRow(this.owner, value, this.enabled, this.selectedIndex, this.itemCount, this.id, this.callback, custom, composer, changed, bits);
        return Unit.INSTANCE;
    }
}
