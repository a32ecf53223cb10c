package app.ui2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import app.geocoding.AddressResolver
import ralteria.commonModels.AddressList
import ralteria.commonModels.XPoint
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** One address dialog session: the recent addresses it offers and updates, and whether the car's place is offered too. */
class ItemSource(val model: AppViewModel, val flag: Boolean) {
    var lastAddresses: AddressList = model.currentParameters().xMapLastAddresses

    /** The address lookups, with the account's xMapKey. */
    val api get() = AddressResolver(model.currentParameters().xMapKey)
    var textValue by mutableStateOf(TextFieldValue())
}

suspend fun AddressResolver.fetchAddress(point: XPoint) = resolve(point)
