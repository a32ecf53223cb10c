/*
 * Loads a result for the view model's current trip through the payment checker, stores it in the
 * state, then calls onLoaded.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import i0.b
import app.update.PaymentStatusChecker as PaymentChecker
import pl.seldetix.ralteria.viewmodels.AppViewModel

suspend fun loadMapState(state: MutableState<Any?>, paymentChecker: PaymentChecker, model: AppViewModel, onLoaded: i0.n_2) {
    val trip = model.currentTrip()
    val result = paymentChecker.load(trip)
    state.value = result
    onLoaded.b()
}
