// App cases of app/util2/ActionLambda.kt that can't compile, moved here unchanged and left out of the build
// (build/not-built.txt): no file constructs these kinds, and what they read no file holds or holds in another shape
// (6: time.DateTime.instant; 7: app.ui3.ReceiptViewerState, Analytics.logEventName; 10, 11: a `state` with parsed() that
// app.ui3.StatefulValue and ProgressHolder don't have; 12: io.sentry.config.a_2.j; 13, 14: screens.*, app.ui3.Item.screen).
package app.util2

import androidx.compose.runtime.MutableState
import R.N0_2
import app.update.Analytics
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.LocationOn
import ralteria.commonModels.XDriver
import ralteria.commonModels.XInvoice
import pl.seldetix.ralteria.viewmodels.AppViewModel
import screens.CarScreen
import screens.DriverScreen
import screens.LocationScreen
import screens.NotificationsScreen
import time.DateTime
import app.ui3.ReceiptViewerState
import app.models.FaresDisplayMode
import app.ui3.Item
import app.ui3.ProgressHolder
import app.ui3.StatefulValue

/**
 * Each instance holds two untyped values and a case number, and invoke picks its behaviour by
 * index. It casts first and second to the types that case needs, so a value of the wrong type
 * throws ClassCastException.
 */
class ActionLambdaUnreached(val first: Any?, val index: Int, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when(index) {
        6 -> {
            // Both arguments are cast to N0_2 first, and only their value is then cast to
            // DateTime, so a bare DateTime passed as first or second fails at the outer cast.
            val dateTime = (first as N0_2<*>).value as DateTime
            val dateTime2 = (second as N0_2<*>).value as DateTime
            // True only when the first instant is strictly later than the second; equal instants
            // give false.
            dateTime.instant.compareTo(dateTime2.instant) > 0
        }

        7 -> {
            // The event is logged before the state is touched, so it is sent on every call,
            // including when the same receipt is reopened.
            Analytics.logEventName(
                Analytics.getDefaultLogger(),
                "show_receipt"
            )

            val invoice = second as XInvoice
            // The generic argument of this cast isn't checked at runtime, so a holder of another
            // type fails only when value is read as ReceiptViewerState below.
            val bottomSheetState = first as MutableState<ReceiptViewerState>

            val url = invoice.urlPrintedInvoice
            // Reopening the same receipt keeps the existing state and only makes the sheet visible
            // again; a different URL replaces the whole state.
            if (bottomSheetState.value.url == url) {
                bottomSheetState.value = bottomSheetState.value
                    .copy(
                        isBottomSheetVisible = true
                    )
            } else {
                // The replacement state is built from the URL, null and true in constructor order,
                // and nothing from the previous state carries over.
                bottomSheetState.value = ReceiptViewerState(url, null, true)
            }
            Unit
        }

        10 -> {
            val stateHolder = second as StatefulValue
            // The holder's state is parsed first, and the result goes unchanged to the callback in
            // first. Whatever the callback returns is dropped, and the case yields Unit.
            val value = stateHolder.state.parsed()
            val actionCallback = first as (Any?) -> Any?
            actionCallback.invoke(value)
            Unit
        }

        11 -> {
            val progressHolder = second as ProgressHolder
            // Same flow as case 10, but the holder is a ProgressHolder, and its state is parsed
            // again on every call.
            val value = progressHolder.state.parsed()
            val actionCallback2 = first as (Any?) -> Any?
            actionCallback2.invoke(value)
            Unit
        }

        12 -> {
            val mutableStateHolder = second as MutableState<*>
            // The holder and the FaresDisplayMode are passed to io.sentry.config.a_2.j in that
            // order, and the case then yields Unit.
            val user = first as FaresDisplayMode

            io.sentry.config.a_2.j(
                mutableStateHolder,
                user
            )
            Unit
        }

        13 -> {
            // A new list is built on each call, so the caller gets two to four entries depending
            // on the driver's flags and never a shared list.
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
                // The badge text is "!" when notifications are pending and an empty string
                // otherwise; the location and car entries always carry an empty badge.
                add(
                    Item(
                        NotificationsScreen,
                        appViewModel.getString(2131755357),
                        s8.d.O(),
                        if (appViewModel.notificationState.hasPending()) "!" else ""
                    )
                )
                // Any nonzero pendingCount, a negative one included, shows the "!" badge.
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
            // The callback in first receives the item's screen, not the item itself.
            val screen = navItem.screen
            val onPickCar2 = first as (Any?) -> Any?
            onPickCar2.invoke(screen)
            Unit
        }

    }
}
