/*
 * Gives members of the screen state, map camera, view model, trip helper and decimal field the
 * names that other code reads them by. Each one forwards to exactly one member and has no logic or
 * state of its own.
 */
package app.factory

import app.ui2.ScreenState
import app.ui3.CameraPosition
import app.ui3.StatefulValue
import app.util4.TripDetailsHelper
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address

// The names app/factory/ActionTask.kt reads these by.

/** The address the address dialog holds. */
val ScreenState.dataState get() = addressState

/** The address dialog opened on [address]; [onSelected] gets whether one was chosen, and which. */
fun ScreenState.start(address: Address, onSelected: (Boolean, Address) -> Boolean) = openAddress(address, onSelected)

/** A map camera's zoom, and the camera at another zoom. */
val CameraPosition.scale get() = zoom
/**
 * copy keeps every other camera field, so getSearchUrl(15.0) returns the same position at zoom 15.
 */
fun CameraPosition.getSearchUrl(scale: Double) = copy(zoom = scale)

/** The price list's sync (the meter's timer), and the address dialog, as the actions reach them. */
val AppViewModel.dataSource get() = timerModel
val AppViewModel.errorDialog get() = screenState

/**
 * The cast widens only the static type; the same state object is read.
 */
fun TripDetailsHelper.Companion.unboxBoolean(state: androidx.compose.runtime.MutableState<Boolean>) =
    readBooleanState(state as androidx.compose.runtime.MutableState<Any?>)

/** Whether a decimal field's value is flagged (out of its range). */
fun StatefulValue.getChecked() = isFlagSet()
