/*
 * Keeps the manual trip form's fields as separate observable states, each read and written on its
 * own. The field initializers give first values, and then init overwrites most of them. After
 * construction, the start is therefore half an hour before now and both validation states hold
 * ValidationState(1).
 */
package app.cars

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.ui3.ProgressState as ValidationState
import ralteria.commonModels.Address
import ralteria.commonModels.PaymentMethod
import app.ui.settings.DateTimeSettings as ProgressState
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.minutes

class TaxFormStore {

    val inputState = mutableStateOf(Address())

    val outputState = mutableStateOf(Address())

    val carNumberState = mutableStateOf(TextFieldValue(""))

    val carModelState = mutableStateOf(TextFieldValue(""))

    val ownerState = mutableStateOf(TextFieldValue(""))

    val isBusy = mutableStateOf(false)

    val paymentType = mutableStateOf(PaymentMethod.Cash)

    val startDate = mutableStateOf(ProgressState.now().date)

    val startTime = mutableStateOf(ProgressState.now().time)

    val endDate = mutableStateOf(ProgressState.now().date)

    val endTime = mutableStateOf(ProgressState.now().time)

    val itemsState = mutableStateOf(
        ValidationState(3)
    )
    val errorsState = mutableStateOf(
        ValidationState(3)
    )

    init {
        inputState.value = Address()
        outputState.value = Address()

        carNumberState.value = TextFieldValue("")
        carModelState.value = TextFieldValue("")
        ownerState.value = TextFieldValue("")
        isBusy.value = false

        // The current instant comes from the system clock and is turned into a local date and time
        // in the device's default time zone. At 00:10, the start becomes the previous day at
        // 23:40.
        val currentInstant = Clock.System.now()
        // The start defaults to half an hour before now
        val newInstant = currentInstant - 30.minutes

        newInstant.toLocalDateTime(TimeZone.currentSystemDefault()).let {
            startDate.value = it.date
            startTime.value = it.time
        }
        // The end values are read separately from ProgressState.now(), not derived from
        // currentInstant.
        ProgressState.now().let {
            endDate.value = it.date
            endTime.value = it.time
        }
        itemsState.value = ValidationState(1)
        errorsState.value = ValidationState(1)
    }
}

/** The manual trip's form, as its fields' callbacks (ActionHandler) fill it. */
var uiState = TaxFormStore()
