/*
 * Keeps one address dialog's search state: onQuery updates the field and, on a text change,
 * cancels the previous lookup and launches a new one in the model's main scope, whose result
 * replaces results. Recent addresses come from the model's parameters at construction.
 */
package app.ui2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.AddressResolver
import app.models.MapAutocompleteAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ralteria.commonModels.AddressList
import ralteria.commonModels.XPoint
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * One address dialog session: the search field and what it found, the recent addresses it offers and updates, and
 * whether it opens on speech input ([flag]: [pending] until the dialog's effect has launched the recognizer).
 */
class ItemSource(val model: AppViewModel, val flag: Boolean) {
    var lastAddresses: AddressList = model.currentParameters().xMapLastAddresses

    /** The address lookups, with the account's xMapKey. */
    val api get() = AddressResolver(model.currentParameters().xMapKey)
    val query = mutableStateOf(TextFieldValue())
    var textValue by query
    val results = mutableStateOf<List<MapAutocompleteAddress>>(emptyList())
    @JvmField var pending = flag
    val history get() = lastAddresses
    private var search: Job? = null

    /** The field's new value; a changed text is searched near the car (the last search still running is dropped). */
    fun onQuery(value: TextFieldValue) {
        // A change of selection or composition alone updates the field without searching.
        val changed = value.text != textValue.text
        textValue = value
        if (!changed) return
        search?.cancel()
        // The key and the location are read when the coroutine runs, and a null result clears the
        // list.
        search = model.mainScope.launch { results.value = api.search(value.text, model.locationState().location) ?: emptyList() }
    }
}

/**
 * fetchAddress only forwards the point to reverseGeocode.
 */
suspend fun AddressResolver.fetchAddress(point: XPoint) = reverseGeocode(point)
