package app.viewmodel.coroutines

import app.update.Analytics
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.PaymentMethod

/**
 * Asks the payment status checker whether the BLIK payment went through. When it
 * did, logs an analytics event, switches the trip to Blik payment and re-renders the
 * current page; otherwise nothing changes.
 */
class BlikPaymentCheck(
    private val viewModel: AppViewModel,
) {
    suspend fun run() {
        // Suspends until the checker answers; a false result leaves the trip and page untouched.
        val paid = viewModel.paymentStatusChecker().pollPayment()

        if (paid) {
            // Logged before the trip changes, so the event is sent even if the update fails.
            Analytics.event(Analytics.tracker(), "blik_paid")
            // Clearing the pending payment together with the method keeps the trip from showing
            // both states.
            viewModel.updateTrip(
                viewModel.trip().copy(
                    methodOfPayment = PaymentMethod.Blik,
                    paid = true,
                )
            )
            // Re-render the current page so the paid state is visible.
            viewModel.setState(viewModel.pageState().page)
        }
    }
}
