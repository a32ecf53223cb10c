package app.ui3;

import app.ui.settings.ChipComposables;
import functions.ComposeLambda0;
import functions.ComposeLambda2;
import modifier.UiModifier;
import painting.IconPainter;
import runtime.Composer;
import runtime.ComposeUtils;
import unsigned.Unit;

/**
 * Re-invokes Chip with the captured arguments and change flags of 1.
 */
public final class ChipLambda implements ComposeLambda2 {
    public final UiModifier modifier;
    public final IconPainter painter;
    public final long timeout;
    public final String label;
    public final long duration;
    public final ComposeLambda0 callback;
    public final int level;

    /**
     * The changed argument is ignored; invoke always passes 1.
     */
    public ChipLambda(UiModifier modifier, IconPainter painter, long timeout, String label, long duration, ComposeLambda0 composeLambda0, int changed, int level) {
        this.modifier = modifier;
        this.painter = painter;
        this.timeout = timeout;
        this.label = label;
        this.duration = duration;
        this.callback = composeLambda0;
        this.level = level;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChipComposables.Chip(this.modifier, this.painter, this.timeout, this.label, this.duration, this.callback, composer, ComposeUtils.updateChangedFlags(1), this.level);
        return Unit.INSTANCE;
    }
}
