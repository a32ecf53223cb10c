/*
 * Confirm callback for the address dialog. If selected is true, it upserts address at index and
 * calls ensureBlankEntry. It always returns true, so ScreenState.submit closes the dialog.
 */
package app.ui2

import app.ui.util.ListEditor
import ralteria.commonModels.Address
import pl.seldetix.ralteria.viewmodels.AppViewModel

class RemoveAddressAction(val model: AppViewModel, val index: Int) : (Boolean, Address) -> Boolean {
    override fun invoke(selected: Boolean, address: Address): Boolean {
        if (selected) {
            ListEditor.upsertAddress(model.addresses, index, address)
            AddressRowContent.ensureBlankEntry(model)
        }
        return true
    }
}
