/*
 * Captures a modifier, a ProgressState, a title, a subtitle, an icon, a callback and
 * KeyboardActions. Each invocation replays FormFieldHost.FormField with them. The flag word it
 * passes is built from a constant, not from any constructor argument.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.fields.FormFieldHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls {@link FormFieldHost#FormField} again with the stored arguments and fixed change flags.
 */
public final class TitledContentWrapper implements Function2 {

    public final Modifier owner;
    /**
     * Shared by reference, so FormField sees the current values of its states.
     */
    public final ProgressState state;
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final kotlin.jvm.functions.Function1 action;
    public final androidx.compose.foundation.text.KeyboardActions style;

    public TitledContentWrapper(Modifier owner, ProgressState state, String title, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon, kotlin.jvm.functions.Function1 action, androidx.compose.foundation.text.KeyboardActions style, int i) {
        this.owner = owner;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Integer, or the cast or getClass throws; its
        // value is unused.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // R.d.V always receives 0x30C01 here, so every call gets the same flag value whatever the
        // wrapper was built with.
        int j = (R.d.V(0x30C01));
        final String subtitle = this.subtitle;
        final kotlin.jvm.functions.Function1 callback = this.action;
        final androidx.compose.foundation.text.KeyboardActions color = this.style;
        // Only one flag word follows the Composer, unlike the wrappers that also pass a second.
        FormFieldHost.FormField(this.owner, this.state, this.title, subtitle, this.icon, callback, color, composer, j);
        return Unit.INSTANCE;
    }
}
