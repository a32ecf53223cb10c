/*
 * Recalculates the current trip's price through TaxiActions using the passed view model.
 */
package app.viewmodel.coroutines

import app.taxi.util.TaxiActions
import pl.seldetix.ralteria.viewmodels.AppViewModel

suspend fun AppViewModel.refreshCoroutine(AppViewModel: AppViewModel) {
    TaxiActions.calculatePrice(AppViewModel)
}
