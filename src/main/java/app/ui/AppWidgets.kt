package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

// The divider, back handler and address dialog as the car page (app/cars/CarScreen.kt) calls them.

@Composable
fun AppDivider() = HorizontalDivider()

@Composable
fun AppBackHandler(model: AppViewModel, onBack: () -> Unit) = BackHandler(onBack = onBack)

class AddressDialogState {
    var model by mutableStateOf<AppViewModel?>(null)
}

@Composable
fun rememberAddressDialogState() = remember { AddressDialogState() }

fun openAddressDialog(state: AddressDialogState, model: AppViewModel) {
    state.model = model
}

/** While open: the trip's addresses, until closed. */
@Composable
fun AddressDialog(state: AddressDialogState) {
    val model = state.model ?: return
    AlertDialog({ state.model = null }, { TextButton({ state.model = null }) { Text(stringResource(R.string.btn_go_back)) } },
        text = { Column { for (address in model.xTripModel().addressList) Text(address.formatAddress()) } })
}
