/*
 * Function2 that takes a Composer and an Integer and calls ScreenComposables.Screen again with the
 * captured offset, AppViewModel, NavigationType and action callback. The stored flags get their
 * lowest bit set before updateChangedFlags, so 0 becomes 1; Screen receives no extra argument.
 */
package app.ui3;

import app.models.NavigationType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pl.seldetix.ralteria.viewmodels.AppViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.ScreenComposables;
import kotlin.Unit;

public final class ScreenLambda implements Function2 {
    public final float offset;
    public final AppViewModel appModel;
    public final NavigationType screenState;
    public final Function1 onAction;
    public final int flags;

    public ScreenLambda(float offset, AppViewModel appModel, NavigationType callback, Function1 actionCallback, int flags) {
        this.offset = offset;
        this.appModel = appModel;
        this.screenState = callback;
        this.onAction = actionCallback;
        this.flags = flags;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ScreenComposables.Screen(this.offset, this.appModel, this.screenState, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
