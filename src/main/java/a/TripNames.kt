// Package a's merged class a_2 under its shrunk name: the dialog state and drawing that app/app/util/AppUtils.kt holds as
// rememberDialogState (out of the build), and the app's BLIK status texts and error exit that app/factory/TripUi.kt calls,
// written from those call sites (kind D).
package a

import R.composeOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.taxi.util.TaxiActions
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.PaymentStatus2

/**
 * Static entry points called as a.a_2. z0 remembers one nullable dialog slot per composition, so
 * it keeps its value across recompositions and starts as null. n hands that slot to a drawing
 * call. A0 picks a BLIK status string, and b0 sends the app back to the main page.
 */
object a_2 {
    /** A page's dialog state: it holds the alert dialog (app.ui3.XAlertDialogState) the page shows, or nothing. */
    @JvmStatic fun z0(composer: Composer): MutableState<Any?> = composeOn(composer) { remember { mutableStateOf<Any?>(null) } }

    /** Shows the alert dialog [state] holds. */
    @JvmStatic fun n(state: MutableState<Any?>, composer: Composer, changed: Int) = composeOn(composer) { io.sentry.config.a_2.m(state) { Unit } }

    /** The text of a BLIK payment's [status]. */
    @JvmStatic fun A0(status: PaymentStatus2, short: Boolean) = when (status) {
        // Unknown and Error each have their own text, so an unknown state and a failure read
        // differently.
        PaymentStatus2.Unknown -> R.string.blik_status_unknown
        PaymentStatus2.Error -> R.string.blik_status_error
        // Both SMS states share one waiting text, so the screen shows no difference between them.
        PaymentStatus2.SmsSent, PaymentStatus2.SmsWait -> R.string.blik_status_waiting
        PaymentStatus2.Registered -> R.string.blik_status_registered
        PaymentStatus2.Paid -> R.string.blik_status_paid
        PaymentStatus2.Canceled -> R.string.blik_status_canceled
    }

    /** A page that can't be shown (its trip lacks what it needs) gives way to the main page. */
    @JvmStatic fun b0(model: AppViewModel) = TaxiActions.goMainPage(model)
}
