/*
 * Renders one of two dialogs as a Compose callback. Kind 0 renders the price dialog, and any other
 * kind renders the settings dialog. Both get the same view model and onEdit handler, plus the
 * Composer from the first argument; the second argument is ignored.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import app.ui.price.PriceScreens;
import app.ui.settings.SettingsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class DialogContent implements Function2 {

    public final int kind;

    public final AppViewModel viewModel;

    public final n6.k_2 onEdit;

    public final int value;

    public DialogContent(int value, int kind, n6.k_2 onEdit, AppViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onEdit = onEdit;
        this.value = value;
    }

	@Override
	public final Object invoke(Object v1, Object v2) {
		Composer composer = (Composer) v1;

		switch(kind) { 
		
			case 0:
				// The lowest bit of value is forced on before R.d.V is applied, and the same
				// expression feeds both branches.
				PriceScreens.priceDialog(this.viewModel, this.onEdit, composer, R.d.V(this.value | 1));
				return Unit.INSTANCE;
				
			default:
				SettingsComposables.settingsDialog(this.viewModel, this.onEdit, composer, R.d.V(this.value | 1));
				return Unit.INSTANCE;
		}
	}

}
