/*
 * Provides the car page's divider, back handling and address dialog. The dialog reads
 * model.screenState: its pageState picks either a full-screen search surface or a confirmation
 * dialog showing screen.address. Each button runs a numbered DialogAction on that same screen
 * state. openAddressDialog opens a session there with an empty Address and a callback that returns
 * true for any arguments. AddressDialogState holds nothing, and AddressDialog(state) draws
 * nothing.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.util.ListEditor
import app.ui2.DialogAction
import app.ui2.HostPage
import app.ui2.PageKind
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address

// The divider, back handler and address dialog as the car page (app/cars/CarScreen.kt) calls them.

@Composable
fun AppDivider() = HorizontalDivider()

@Composable
fun AppBackHandler(model: AppViewModel, onBack: () -> Unit) = ListEditor.backHandler(model, onBack, currentComposer, 0)

/**
 * The app's address dialog over the page while a dialog session is open (ScreenState.start): the search with the recent
 * addresses and what it finds (ListEditor.addressDialogScreen), then the chosen address, to confirm (DialogAction 0), to
 * search again (1) or to close (4).
 */
@Composable
fun AddressDialog(model: AppViewModel) {
    val screen = model.screenState
    // Any other page state draws nothing.
    when (screen.pageState.value) {
        HostPage -> Surface(Modifier.fillMaxSize()) { ListEditor.addressDialogScreen(model, currentComposer, 0) }
        // A new DialogAction is built and invoked on each click, so none is kept between
        // recompositions.
        PageKind -> AlertDialog({ DialogAction(screen, 4)() },
            { TextButton({ DialogAction(screen, 0)() }) { Text(stringResource(R.string.action_confirm)) } },
            dismissButton = { TextButton({ DialogAction(screen, 1)() }) { Text(stringResource(R.string.btn_go_back)) } },
            text = { Text(screen.address.value.formatAddress()) })
        else -> {}
    }
}

/** The car page's address field opens the same dialog, which MainActivity draws over the page. */
class AddressDialogState

/**
 * remember keeps one instance per call site across recompositions.
 */
@Composable
fun rememberAddressDialogState() = remember { AddressDialogState() }

fun openAddressDialog(state: AddressDialogState, model: AppViewModel) = model.screenState.openAddress(Address()) { _, _ -> true }

@Composable
fun AddressDialog(state: AddressDialogState) = Unit
