package app.ui2

import ralteria.commonModels.AddressList
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** One address dialog session: the recent addresses it offers and updates, and whether the car's place is offered too. */
class ItemSource(val model: AppViewModel, val flag: Boolean) {
    var lastAddresses: AddressList = model.currentParameters().xMapLastAddresses
}
