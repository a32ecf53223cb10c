/*
 * Handles a row's menu choice for the address at index. Ordinal 0 drops the entry, only when it
 * hasType(), and then lets ensureBlankEntry top the list up. Ordinal 1 opens the address dialog
 * with RemoveAddressAction as its confirm callback.
 */
package app.ui2

import ralteria.commonModels.Address
import pl.seldetix.ralteria.viewmodels.AppViewModel

class AddressMenuAction(val index: Int, val address: Address, val model: AppViewModel) : (ImageBase) -> Unit {
    override fun invoke(option: ImageBase) {
        when (option.ordinal) {
            0 -> {
                if (address.hasType()) {
                    model.addresses.removeAt(index)
                    AddressRowContent.ensureBlankEntry(model)
                }
            }
            1 -> ScreenState.start(model.screenState, address, false, RemoveAddressAction(model, index))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
