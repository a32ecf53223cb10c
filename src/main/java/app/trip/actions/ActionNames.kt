package app.trip.actions

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.text.input.TextFieldValue
import ralteria.commonModels.XDriver
import taxi.api.LoginResult

// The names the files of this package read library and model values by.

/** A text field's text. */
val TextFieldValue.content get() = annotatedString

fun MutableDoubleState.asDouble() = doubleValue

/** The signed-in account's settings: its driver's. */
val LoginResult.settings get() = driver

/** Whether the account takes BLIK payments; a trip written by hand is paid unless it does. */
val XDriver.enabled get() = blikPaymentAvailable
