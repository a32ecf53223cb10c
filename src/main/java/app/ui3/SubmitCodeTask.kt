/*
 * Runs a BLIK payment check for the view model, then reads the shared checker's outcome to either
 * raise an error flag or hide the code screen. A second constructor accepts star-projected states
 * and casts them to Boolean states for launch sites that hold them that way. An alias exposes the
 * class under a second name.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.update.PaymentStatusChecker
import kotlin.coroutines.Continuation
import app.viewmodel.coroutines.BlikPaymentCheck
import kotlinx.coroutines.CoroutineScope
import taxi.api.PaymentStatus2
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Follows the BLIK payment until it ends: paid closes the code screen ([visible]), a failure sets [showError]. */
class SubmitCodeTask(
    val checker: PaymentStatusChecker,
    val visible: MutableState<Boolean>,
    val model: AppViewModel,
    val showError: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The form app/trip/actions/CompleteTripAction.kt launches (as app.ui3.CompleteTripJob). */
    @Suppress("UNCHECKED_CAST")
    constructor(checker: PaymentStatusChecker, visible: MutableState<*>, model: AppViewModel, showError: MutableState<*>, completion: Continuation<*>?) :
        this(checker, visible as MutableState<Boolean>, model, showError as MutableState<Boolean>)

    override suspend fun invoke(scope: CoroutineScope) {
        // The error flag is cleared first, so an earlier failure is not still shown while the new
        // check runs.
        showError.value = false
        BlikPaymentCheck(model).run()
        // A failure wins over any status. Without a failure, a status other than Paid leaves both
        // flags as they are.
        if (checker.isFailed) showError.value = true else if (checker.status == PaymentStatus2.Paid) visible.value = false
    }
}

/** The BLIK payment followed, under the name app/trip/actions/CompleteTripAction.kt launches it by. */
typealias CompleteTripJob = SubmitCodeTask
