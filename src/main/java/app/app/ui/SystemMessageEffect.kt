/*
 * A suspendable function object, run with a coroutine scope, that opens the system message dialog.
 * It reads the view model's current system message. If that message is valid and the current page
 * is one of five listed pages, it logs an analytics event and replaces the dialog state with a
 * visible dialog holding that message and a close handler.
 */
package app.ui

import app.update.Analytics

import callbacks.CloseHandler

import app.ui3.SystemMessageDialogState

import models.AddressesPage
import models.DetailsPage
import models.FreeRidePage
import models.RideStartedPage
import models.WaitingPage

import app.viewmodel.coroutines.PageState

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import pl.seldetix.ralteria.MainActivity
import pl.seldetix.ralteria.viewmodels.AppViewModel

class SystemMessageEffect(
    val viewModel: AppViewModel,
    val status: PageState,
    val messageState: MutableState<SystemMessageDialogState>,
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.systemMessage
        // Both conditions must hold; on any other page, or with an invalid message, the dialog
        // state is left unchanged.
        if (flow.value.isValid() &&
            status.page in listOf(
                AddressesPage,
                DetailsPage,
                FreeRidePage,
                WaitingPage,
                RideStartedPage
            )
        ) {
            Analytics.log(Analytics.instance(), "xSystemMessage", "show message:" + flow.value)
            // Writing to the MutableState recomposes whatever reads it, which is how the dialog
            // appears.
            messageState.value = SystemMessageDialogState(
                true,
                flow.value,
                CloseHandler(viewModel, 4, activity)
            )
        }
    }
}
