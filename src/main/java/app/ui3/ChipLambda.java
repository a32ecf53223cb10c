/*
 * Function2 that takes a Composer and an Integer and calls ChipComposables.Chip again with the
 * captured modifier, painter, timeout, label, duration, callback and level. The changed flags it
 * passes always come from updateChangedFlags(1), whatever values were given to the constructor.
 */
package app.ui3;

import app.ui.settings.ChipComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChipLambda implements Function2 {
    public final Modifier modifier;
    public final Painter painter;
    public final long timeout;
    public final String label;
    public final long duration;
    public final Function0 callback;
    public final int level;

    public ChipLambda(Modifier modifier, Painter painter, long timeout, String label, long duration, Function0 composeLambda0, int changed, int level) {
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
        // A non-Integer second argument throws ClassCastException, and null throws through
        // getClass; the value is not otherwise read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChipComposables.Chip(this.modifier, this.painter, this.timeout, this.label, this.duration, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.level);
        return Unit.INSTANCE;
    }
}
