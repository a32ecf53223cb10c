/*
 * Runs one of many UI actions as a no-argument function, picking the action by kind and casting
 * the three untyped constructor arguments to whatever that branch needs. A caller must pass the
 * arguments in the order its kind expects; a wrong type only shows up as a ClassCastException when
 * invoke runs. Most branches write into Compose MutableState holders or hand values to callbacks,
 * and some launch coroutines on a supplied scope. Kind 13 returns a Boolean, and every other kind
 * returns Unit.
 */
package app.factory

import app.taxi.util.TaxiActions
import app.update.Analytics
import app.update.PaymentStatusChecker as DataProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.dialogs.ViewModelAction2
import app.util4.TripDetailsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import ralteria.commonModels.Address
import ralteria.commonModels.XDriver
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.ui2.ScreenState
import app.models.CustomerServiceInfo
import app.models.RemoteParameters
import app.ui3.DelayedReloadAction
import app.ui3.ProgressHolder
import app.ui3.StatefulValue
import X8.z0 as XPointHolder
import app.cars.PairCallback
import viewmodel.TimerViewModelAction
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("NAME_SHADOWING")
class ActionTask(val subject: Any, val loaderOrState: Any, val callback: Any, val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            // Kinds 0 and 1 (ktor's module loading) are in ActionTaskInternals.kt.
            2 -> {
                // The event is logged before any cast, so it is recorded even if a later cast
                // fails.
                Analytics.logEvent(Analytics.getInstance(), "complete_trip_xterminal")
                val customerPhoneNumber = (loaderOrState as MutableState<TextFieldValue>).value.text
                val model = subject as AppViewModel
                Analytics.log(Analytics.getInstance(), "goXTerminal customerPhoneNumber:$customerPhoneNumber")
                TaxiActions.goXTerminal(model, customerPhoneNumber)
                // Action 17 runs on the same model after goXTerminal, and the flag in callback is
                // still set to true afterwards.
                val action = ViewModelAction2(model, 17)
                try {
                    action.invoke()
                } catch (e: Exception) {
                    // a failure here does not stop the flow
                }
                (callback as MutableState<Boolean>).value = true
            }

            3 -> {
                // The cast fails unless the screen's data state currently holds an Address.
                val res = ((loaderOrState as ScreenState).dataState.value as Address).location
                val value = XPointHolder(res, 17.2, 4, 0)
                val subject = subject as MutableState<XPointHolder>
                subject.value = value
                val callback = callback as MutableState<XPointHolder>
                // The new value is built from the fresh holder in subject but uses the scale of
                // callback's previous value, so that scale carries over.
                callback.value = subject.value.getSearchUrl(callback.value.scale)
            }

            4 -> {
                // EXTRA_EMAIL expects a String array, so the single support address is wrapped in
                // a one-element array.
                val emails = arrayOfNulls<String>(1)
                emails[0] = (loaderOrState as CustomerServiceInfo).email
                val driver = callback as XDriver
                // The subject line joins the company name, driver name and car registration
                // number, separated by commas.
                val emailSubject: String = "Zgłoszenie z ralteRia - ${driver.fullCompanyName}, ${driver.driverName}, ${driver.carRegistrationNumber}"
                val subject = subject as Context
                val intent = Intent(Intent.ACTION_SENDTO)
                // With ACTION_SENDTO, the bare mailto: scheme limits the handlers to email apps.
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, emails)
                intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                // Android throws ActivityNotFoundException when no installed app handles mailto.
                subject.startActivity(intent)
            }

            5 -> {
                run {
                    val res = true
                    // The flag is raised before the coroutine starts, and the same state is also
                    // handed to TimerViewModelAction.
                    val callback = callback as MutableState<Boolean>
                    callback.value = res
                    val badSafe = subject as AppViewModel
                    val numberOfThreads = badSafe.dataSource
                    val scope = loaderOrState as CoroutineScope
                    val context = TimerViewModelAction(badSafe, numberOfThreads, callback, null)
                    // launch returns at once, and the action then runs on the given scope.
                    scope.launch(block = context)
                }
            }

            6 -> {
                // Midnight UTC is used because DatePickerState keeps selectedDateMillis as UTC
                // epoch millis; for example, the day after the epoch day gives 86,400,000.
                val givenDate = LocalDateTime(subject as LocalDate, LocalTime(0, 0, 0, 0))
                val instant = givenDate.toInstant(TimeZone.UTC)
                val value = instant.toEpochMilliseconds()
                (loaderOrState as DatePickerState).selectedDateMillis = value
                (callback as MutableState<Boolean>).value = true
            }

            7 -> {
                // Only hour and minute reach the picker; seconds and nanoseconds are dropped.
                val res = loaderOrState as LocalTime
                val hour = res.hour
                (subject as TimePickerState).hour = hour
                (subject as TimePickerState).minute = res.minute
                (callback as MutableState<Boolean>).value = true
            }

            8 -> {
                val res = loaderOrState as TimePickerState
                val hh = res.hour
                val mm = res.minute
                // Seconds and nanoseconds are zero, so a picker set to 14:05 yields LocalTime(14,
                // 5, 0, 0) before the flag is cleared.
                val time = LocalTime(hh, mm, 0, 0)
                (subject as (LocalTime) -> Unit).invoke(time)
                (callback as MutableState<Boolean>).value = false
            }

            9 -> {
                val viewModel = subject as AppViewModel
                val badDelegate = viewModel.errorDialog
                // The raw callback is wrapped in PairCallback and passed to errorDialog's start
                // together with the address.
                val onSelected = PairCallback(callback as (Any?) -> Unit)
                badDelegate.start(loaderOrState as Address, onSelected = onSelected)
            }

            10 -> {
                // This reverses kind 6, reading the millis back in UTC so the day does not shift
                // with the device zone. The !! throws NullPointerException when no date is
                // selected.
                val millis = (subject as DatePickerState).selectedDateMillis!!
                val res = Instant.fromEpochMilliseconds(millis)
                val localDate = res.toLocalDateTime(TimeZone.UTC).date
                (loaderOrState as (LocalDate) -> Unit).invoke(localDate)
                (callback as MutableState<Boolean>).value = false
            }

            11 -> {
                val res = true
                // The callback gets true, then the text of loaderOrState's field, then the text of
                // callback's field, in that order.
                val value = (loaderOrState as MutableState<TextFieldValue>).value.text
                val output = (callback as MutableState<TextFieldValue>).value.text
                (subject as (Boolean, String, String) -> Unit).invoke(res, value, output)
            }

            // HistoryOfVersionsDialog is hidden first, then the Boolean state and the remote
            // parameters are passed on together with an empty string.
            12 -> {
                (subject as AppViewModel).setDialogVisible("HistoryOfVersionsDialog", false)
                val viewModel = loaderOrState as MutableState<Boolean>
                val badRow = callback as RemoteParameters
                io.sentry.config.a_2.o(viewModel, badRow, "")
            }

            13 -> {
                val isChecked: Boolean
                // When the flag is true, the ProgressHolder's active state decides the result;
                // otherwise the checked value does. Either is negated, so a false flag with
                // checked true returns false.
                if (TripDetailsHelper.unboxBoolean(callback as MutableState<Boolean>)) {
                    isChecked = (subject as ProgressHolder).isActive()
                } else {
                    isChecked = (loaderOrState as StatefulValue).getChecked()
                }
                return !isChecked
            }

            14 -> {
                val viewModel = loaderOrState as AppViewModel
                // When the ref is false, the dialog's opening is logged and the flag that shows it
                // is raised instead of going to the calculated price.
                if ((subject as Ref.BooleanRef).element) {
                    // A true ref goes straight to the calculated price and touches neither the
                    // dialog nor the flag.
                    TaxiActions.goTripCalculatedPrice(viewModel)
                } else {
                    viewModel.setDialogVisible("ContractPriceDialog", false)
                    (callback as MutableState<Boolean>).value = true
                }
            }

            else -> {
                // Any kind not matched above, including negative values, launches
                // DelayedReloadAction on subject as a scope.
                val viewModel = loaderOrState as DataProvider
                val context = DelayedReloadAction(viewModel, callback as MutableState<Boolean>, null)
                (subject as CoroutineScope).launch(block = context)
            }
        }
        // Every kind except 13 ends here.
        return Unit
    }
}
