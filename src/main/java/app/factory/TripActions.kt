// The app's merged click lambdas of package app.factory under their shrunk names (kind D), with the kinds that TripUi.kt
// constructs.
@file:Suppress("UNCHECKED_CAST")

package app.factory

import app.update.PaymentStatusChecker

/** The payment page's X-Terminal send (kind 2) and the price page's contract price button (kind 14): the first-commit ActionTask.kt. */
typealias I_2 = ActionTask

/** A click on the BLIK payment's status: its state is asked for again. */
class f_2(val kind: Int, val payment: PaymentStatusChecker) : () -> Any? {
    /**
     * Each click calls checkBlikPayment on the checker's view model and hands back its result; f_2
     * keeps no result, so every click asks afresh.
     */
    override fun invoke(): Any? = payment.viewModel.checkBlikPayment()
}
