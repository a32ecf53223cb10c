package app.ui3;

import app.models.ScreenState;
import functions.ActionCallback;
import functions.ComposeLambda2;
import pl.seldetix.ralteria.viewmodels.AppViewModel;
import runtime.Composer;
import runtime.ComposeUtils;
import screens.ScreenComposables;
import unsigned.Unit;

/**
 * Re-invokes Screen with the captured arguments when a recomposition is needed.
 */
public final class ScreenLambda implements ComposeLambda2 {
    public final float offset;
    public final AppViewModel appModel;
    public final ScreenState screenState;
    public final ActionCallback onAction;
    public final int flags;

    public ScreenLambda(float offset, AppViewModel appModel, ScreenState callback, ActionCallback actionCallback, int flags) {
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
        // Setting bit 1 of the saved flags forces the call to be treated as changed again.
        ScreenComposables.Screen(this.offset, this.appModel, this.screenState, this.onAction, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
