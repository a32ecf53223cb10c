/*
 * Function2 that takes a Composer and an Integer and calls AppUiHelpers.ActionRow again with the
 * captured modifier, visibility, title, onDismiss callback, duration, level and enabled flag. The
 * stored flags pass through updateChangedFlags after their lowest bit is set, and extra is
 * forwarded unchanged.
 */
package app.ui3;

import app.ui.settings.AppUiHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SheetContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final String title;
    public final Function0 onDismiss;
    public final long duration;
    public final int level;
    public final boolean enabled;
    public final int flags;
    public final int extra;

    public SheetContentLambda(Modifier modifier, boolean visible, String title, Function0 onDismiss, long duration, int level, boolean enabled, int flags, int extra) {
        this.modifier = modifier;
        this.visible = visible;
        this.title = title;
        this.onDismiss = onDismiss;
        this.duration = duration;
        this.level = level;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For stored flags of 0 the input to updateChangedFlags is 1, and for 6 it is 7; an odd
        // value stays as it is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppUiHelpers.ActionRow(this.modifier, this.visible, this.title, this.onDismiss, this.duration, this.level, this.enabled, composer, changed, this.extra);
        return Unit.INSTANCE;
    }
}
