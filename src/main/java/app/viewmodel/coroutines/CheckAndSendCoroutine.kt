/*
 * Starts a payment for the current session and trip and tells the callback whether to proceed:
 * false if no LinkInfo comes back or its title is non-empty, otherwise openLink's result for a
 * non-empty icon, or true.
 */
package app.viewmodel.coroutines

import app.cars.ViewModelCallback
import app.taxi.util.openLink
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.LinkInfo

internal suspend fun checkAndSend(viewModel: AppViewModel, callback: ViewModelCallback) {
    val api = viewModel.paymentApi()
    val session = viewModel.sessionManager.session()
    val trip = viewModel.trip()
    val inviteInfo = api.startPayment(session, trip) as LinkInfo?
    if (inviteInfo == null || inviteInfo.title.isNotEmpty()) {
        callback(false)
        return
    }
    val linkIcon = inviteInfo.icon
    val proceed = if (linkIcon.isNotEmpty()) {
        viewModel.openLink(viewModel.trip(), linkIcon)
    } else true
    callback(proceed)
}
