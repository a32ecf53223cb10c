package app.util2

import R.N0_2
import R.X_2
import app.update.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.LocationOn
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
import screens.CarScreen
import app.models.CustomerServiceInfo
import screens.DriverScreen
import app.models.FaresDisplayMode
import screens.LocationScreen
import screens.NotificationsScreen
import time.DateTime
import app.util3.TripListActions
import app.ui3.Item
import app.ui3.ProgressHolder
import app.ui3.ReceiptViewerState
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

    override fun invoke(): Any? = when(index) {
        1 -> {
            val carLocation = first as CarLocation
            val actualCarLocations = second as X_2<*>
            TripListActions.updateLocation(
                carLocation,
                actualCarLocations
            )
            Unit
        }
        2 -> {
            val listEditor = first as c.g_2
            val context = second as Context
            ListEditor.launchSpeechRecognizer(
                listEditor,
                context
            )
            Unit
        }

        3 -> {
            val onPickCar = first as (Any?) -> Any?
            val car = second as Car
            onPickCar.invoke(car)
            Unit
        }

        4 -> {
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
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
            val data = action.let { Intent(it, Uri.parse("tel:$context4")) }
            context3.startActivity(data)
            Unit
        }

        6 -> {
            val dateTime = (first as N0_2<*>).value as DateTime
            val dateTime2 = (second as N0_2<*>).value as DateTime
            // True only when the first instant is strictly later than the second; equal instants
            // give false.
            dateTime.instant.compareTo(dateTime2.instant) > 0
        }

        7 -> {
            Analytics.logEventName(
                Analytics.getDefaultLogger(),
                "show_receipt"
            )

            val invoice = second as XInvoice
            val bottomSheetState = first as X_2<ReceiptViewerState>

            val url = invoice.urlPrintedInvoice
            // Reopening the same receipt keeps the existing state and only makes the sheet visible
            // again; a different URL replaces the whole state.
            if (bottomSheetState.value.url == url) {
                bottomSheetState.value = bottomSheetState.value
                    .copy(
                        isBottomSheetVisible = true
                    )
            } else {
                bottomSheetState.value = ReceiptViewerState(url, null, true)
            }
            Unit
        }

        8 -> {
            val permissionViewModel = first as PermissionViewModel
            val context2 = second as Context
            // Launched in viewModelScope, so the coroutine is cancelled when the view model is
            // cleared.
            permissionViewModel.viewModelScope.launch(
                block = LoginToastCoroutine(
                    permissionViewModel,
                    context2,
                    null
                )
            )
            Unit
        }

        9 -> {
            val loginResult = second as LoginResult
            val paymentUrl = loginResult.driver.paymentUrl
            val xxContext = first as Context

            TaxiActions.openUrl(
                xxContext,
                paymentUrl
            )
            Unit
        }

        10 -> {
            val stateHolder = second as StatefulValue
            val value = stateHolder.state.parsed()
            val actionCallback = first as (Any?) -> Any?
            actionCallback.invoke(value)
            Unit
        }

        11 -> {
            val progressHolder = second as ProgressHolder
            val value = progressHolder.state.parsed()
            val actionCallback2 = first as (Any?) -> Any?
            actionCallback2.invoke(value)
            Unit
        }

        12 -> {
            val mutableStateHolder = second as X_2<*>
            val user = first as FaresDisplayMode

            io.sentry.config.a_2.j(
                mutableStateHolder,
                user
            )
            Unit
        }

        13 -> {
            buildList {
                val user2 = first as XDriver
                val appViewModel = second as AppViewModel
                // Location and car entries appear only when enabled for the driver; notifications
                // and driver entries always appear, in this order.
                if (user2.locationEnabled) {
                    add(Item(LocationScreen, appViewModel.getString(2131755356), Icons.Filled.LocationOn, ""))
                }
                if (user2.carEnabled) {
                    add(Item(CarScreen, appViewModel.getString(2131755358), Icons.Filled.DirectionsCar, ""))
                }
                add(
                    Item(
                        NotificationsScreen,
                        appViewModel.getString(2131755357),
                        s8.d.O(),
                        if (appViewModel.notificationState.hasPending()) "!" else ""
                    )
                )
                add(
                    Item(
                        DriverScreen,
                        appViewModel.getString(2131755359),
                        u0.c_2.H(),
                        if (appViewModel.driverState().pendingCount != 0) "!" else ""
                    )
                )
            }
        }
        14 -> {
            val navItem = second as Item
            val screen = navItem.screen
            val onPickCar2 = first as (Any?) -> Any?
            onPickCar2.invoke(screen)
            Unit
        }

    }
}
