package app.ui3;

import app.ui.settings.AppUiHelpers;
import functions.ComposeLambda0;
import functions.ComposeLambda2;
import modifier.UiModifier;
import runtime.ComposeUtils;
import runtime.Composer;
import unsigned.Unit;

/**
 * Re-invokes ActionRow with the captured arguments on recomposition.
 */
public final class SheetContentLambda implements ComposeLambda2 {
    public final UiModifier modifier;
    public final boolean visible;
    public final String title;
    public final ComposeLambda0 onDismiss;
    public final long duration;
    public final int level;
    public final boolean enabled;
    public final int flags;
    public final int extra;

    public SheetContentLambda(UiModifier modifier, boolean visible, String title, ComposeLambda0 onDismiss, long duration, int level, boolean enabled, int flags, int extra) {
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
        // Setting bit 1 of the stored flags forces the call to be treated as changed.
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        AppUiHelpers.ActionRow(this.modifier, this.visible, this.title, this.onDismiss, this.duration, this.level, this.enabled, composer, changed, this.extra);
        return Unit.INSTANCE;
    }
}
