/*
 * Stores a zero-argument callback as an index plus two untyped inputs, so one class can serve many
 * handlers. Invoke casts the inputs to the types the chosen branch expects and hands them to a
 * helper, a stored function, a dial intent or a coroutine. Every branch shown returns Unit, and so
 * does any index that no branch matches.
 */
package app.util2

import androidx.compose.runtime.MutableState
import R.N0_2
import app.update.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import taxi.api.LoginResult
import app.taxi.util.TaxiActions
import app.ui.util.ListEditor
import ralteria.commonModels.Car
import ralteria.commonModels.XDriver
import ralteria.commonModels.XInvoice
import kotlinx.coroutines.launch
import app.cars.Link
import app.viewmodel.coroutines.LoginToastCoroutine
import app.viewmodel.coroutines.PermissionViewModel
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.models.CarLocation
import app.models.CustomerServiceInfo
import app.models.FaresDisplayMode
import app.trip.list.TripListActions
import app.ui3.Item
import app.ui3.ProgressHolder
import app.ui3.StatefulValue

/**
 * Runs one of several actions chosen by index; first and second hold that action's inputs, and
 * their types depend on index, so a mismatched pair fails with ClassCastException. Its library
 * cases (0, 15 to 18 and the else branch) are in ActionLambdaInternals.kt.
 */
class ActionLambda(
    val first: Any?,
    val index: Int,
    val second: Any?
) : () -> Any? {

    /**
     * In each branch both inputs are cast before anything runs, so a mismatched pair fails before
     * any action starts.
     */
    override fun invoke(): Any? = when(index) {
        1 -> {
            val carLocation = first as CarLocation
            val actualCarLocations = second as MutableState<*>
            // The state holder itself is passed, not its current value.
            TripListActions.refreshLocation(
                carLocation,
                actualCarLocations
            )
            Unit
        }
        2 -> {
            val listEditor = first as c.g_2
            val context = second as Context
            ListEditor.launchSpeechRecognition(
                listEditor,
                context
            )
            Unit
        }

        3 -> {
            // Because of type erasure, this cast accepts any one-argument function. If the
            // function expects something other than a Car, the failure happens only inside the
            // callback.
            val onPickCar = first as (Any?) -> Any?
            val car = second as Car
            onPickCar.invoke(car)
            Unit
        }

        4 -> {
            // Here the second input is cast first, so if both inputs are wrong, the Link cast is
            // the one that fails.
            val url = (second as Link).url
            val webView = first as Context
            TaxiActions.openUrl(
                webView,
                url
            )
            Unit
        }

        5 -> {
            val context4 = (second as CustomerServiceInfo).phone
            val context3 = first as Context
            val action: String = "android.intent.action.DIAL"
            // Builds a dial intent with a tel: URI; for example, phone 5551234 gives tel:5551234.
            // ACTION_DIAL opens the dialer with the number filled in and does not need call
            // permission.
            val data = action.let { Intent(it, Uri.parse("tel:$context4")) }
            context3.startActivity(data)
            Unit
        }

        8 -> {
            val permissionViewModel = first as PermissionViewModel
            val context2 = second as Context
            // The coroutine runs in the view model's scope, so it is cancelled when that view
            // model is cleared.
            permissionViewModel.viewModelScope.launch(
                block = LoginToastCoroutine(
                    permissionViewModel,
                    context2,
                    null
                ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            )
            Unit
        }

        9 -> {
            val loginResult = second as LoginResult
            // The payment URL is read from the driver on the login result, so this branch needs a
            // LoginResult rather than a Link as in branch 4.
            val paymentUrl = loginResult.driver.paymentUrl
            val xxContext = first as Context

            TaxiActions.openUrl(
                xxContext,
                paymentUrl
            )
            Unit
        }

        // Cases 6, 7 and 10 to 14 are in ActionLambdaUnreached.kt; the library's in ActionLambdaInternals.kt.
        else -> Unit
    }
}
