/*
 * A no-argument callback that passes the stored NavigationType to the view model's
 * setNavigationType and returns Unit; whatever kind is stored, invoke makes the same call.
 */
package app.ui.dialogs;

import app.models.LocalParameters;
import app.models.NavigationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class ViewModelUpdate implements Function0 {
    public final int kind;

    public final AppViewModel viewModel;

    /**
     * Passed on as it is, null included; no check is made here.
     */
    public final NavigationType update;

    public ViewModelUpdate(AppViewModel viewModel2, NavigationType update2, int i) {
    	
        this.kind = i;
        this.viewModel = viewModel2;
        this.update = update2;
    }

	@Override
	public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.setNavigationType(update);
                return Unit.INSTANCE;
            default:
                viewModel.setNavigationType(update);
                return Unit.INSTANCE;
        }
    }

}
