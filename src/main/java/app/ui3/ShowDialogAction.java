/*
 * Deferred action that opens a confirm dialog through TaxiActions.showConfirmDialog when invoked.
 * Nothing happens when visible is false. The dialog's callback is a DialogCallback built from the
 * stored view model and context.
 */
package app.ui3;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import app.cars.DialogCallback;
import app.taxi.util.TaxiActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

/**
 * Shows a confirm dialog when invoked, but only if {@code visible} is set.
 */
public final class ShowDialogAction implements Function0 {

    /**
     * Fixed when the action is built; later changes elsewhere do not affect this instance.
     */
    public final boolean visible;
    public final MutableState state;
    public final AppViewModel viewModel;
    public final Context context;

    public ShowDialogAction(boolean visible, MutableState state, AppViewModel viewModel, Context context) {
        this.visible = visible;
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // When false, invoke returns Unit without building a callback or touching the state.
        if (this.visible) {
            DialogCallback callback = new DialogCallback(viewModel, context, 5);
            // The state, two fixed ints, a null, the callback and 80 are passed in this order.
            TaxiActions.showConfirmDialog(state, 2131755123, 2131755116, null, callback, 80);
        }
        return Unit.INSTANCE;
    }
}
