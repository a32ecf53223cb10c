/*
 * Captures every argument of one AppUiUtils.SelectionGroup call, including a List of items and two
 * change-flag words. Each invocation with a Composer repeats that call from the final fields.
 * Unlike the row wrapper, it stores no ComposableLambda.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.forms.AppUiUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

/**
 * Calls {@link AppUiUtils#SelectionGroup} again with the stored arguments.
 */
public final class ListContentWrapper implements Function2 {

    public final Modifier owner;
    public final List items;
    public final boolean enabled;
    public final int selectedIndex;
    public final int itemCount;
    public final long id;
    public final Function1 callback;
    /**
     * Gets bit 0 set and passes through R.d.V before the call; a stored 0x2 goes in as R.d.V(0x3).
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument.
     */
    public final int changed2;

    public ListContentWrapper(Modifier owner, List items, boolean enabled, int selectedIndex, int itemCount, long id, Function1 callback, int changed, int changed2) {
        this.owner = owner;
        this.items = items;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.id = id;
        this.callback = callback;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casting the second argument fails on anything other than an Integer, including null; its
        // value is unused.
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        final int changed = R.d.V(this.changed | 1);
        final List custom = this.items;
        final Function1 action = this.callback;
        final int bits = this.changed2;
        // The Composer and the two flag words come after the seven captured arguments.
        AppUiUtils.SelectionGroup(this.owner, custom, this.enabled, this.selectedIndex, this.itemCount, this.id, action, composer, changed, bits);
        return Unit.INSTANCE;
    }
}
