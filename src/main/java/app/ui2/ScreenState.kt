/*
 * Holds the address dialog's state: the page, the shown address, the session's ItemSource and the
 * confirm callback. start opens a session and shows HostPage. selectAddress records the pick in a
 * recent list kept in settings and moves to PageKind. submit hands currentAddress to the callback,
 * and close resets everything back to ProgressHost.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.forms.AppUiUtils
import app.models.MapAutocompleteAddress
import app.update.Analytics
import kotlinx.coroutines.launch
import ralteria.commonModels.Address
import ralteria.commonModels.AddressList
import pl.seldetix.ralteria.viewmodels.AppViewModel

class ScreenState(val model: AppViewModel) : ViewModel() {
    var session: ItemSource? = null
    var onConfirm: ((Boolean, Address) -> Boolean)? = null
    val pageState = mutableStateOf<DialogPage>(ProgressHost)
    val addressState = mutableStateOf(Address())
    var currentAddress: Address = Address()

    companion object {
        // Must run before submit or selectAddress, since they use the callback and session it
        // sets. flag goes to the new ItemSource.
        fun start(screen: ScreenState, address: Address, flag: Boolean = false, onConfirm: ((Boolean, Address) -> Boolean)?) {
            screen.onConfirm = onConfirm
            screen.session = ItemSource(screen.model, flag)
            screen.addressState.value = address
            screen.currentAddress = address
            screen.setPage(HostPage)
        }
    }

    fun openAddress(address: Address, onResult: (Boolean, Address) -> Boolean) = start(this, address, onConfirm = onResult)

    fun clear() = close()

    fun submit() {
        addressState.value = currentAddress
        // Closes only when the callback returns true. After close the callback is null, so a
        // second submit does nothing.
        if (onConfirm?.invoke(false, currentAddress) == true) close()
    }

    fun close() {
        model.setStatus(0, null)
        setPage(ProgressHost)
        onConfirm = null
        session = null
    }

    fun selectAddress(address: Address) {
        addressState.value = address
        // Without a session the recent list is left untouched, but the page still changes below.
        session?.let { itemSource ->
            // Most recent first, at most five entries.
            val addresses = ArrayList(itemSource.lastAddresses.list)
            addresses.remove(address)
            // Take six old entries without the pick: two removals at index 4 leave four, and the
            // pick then goes first, giving five. An existing copy of the pick was removed above,
            // so it is not doubled.
            while (addresses.size > 4) {
                addresses.removeAt(4)
            }
            addresses.add(0, address)
            itemSource.lastAddresses = AddressList(addresses)
            val viewModel = itemSource.model
            viewModel.updateSettings(viewModel.currentSettings().copy(xMapLastAddresses = itemSource.lastAddresses))
        }
        model.setStatus(0, null)
        setPage(PageKind)
    }

    fun setPage(page: DialogPage) {
        // Logging happens only on a real page change, but the state is written either way.
        if (pageState.value != page) {
            AppUiUtils.reportError("xPageDialog", page.toString())
            Analytics.logTagged(Analytics.getDefaultLogger(), "xPageDialog", page.toString())
        }
        pageState.value = page
    }

    @JvmField val address = addressState
    val viewModel get() = model
    val repository get() = session

    /** The dialog's back event: returns to entering the address. */
    fun onEvent(event: ScreenEvent) = setPage(HostPage)

    // The names the address dialog (app/ui/util/ListEditor.kt) and its rows call these by.
    val mapModel get() = session
    fun applyAddress(address: Address) = selectAddress(address)

    /** A search result chosen: its address is looked up by its ids (LoadItemLambda), then chosen. */
    fun selectSuggestion(suggestion: MapAutocompleteAddress) {
        model.mainScope.launch { LoadItemLambda(this@ScreenState, suggestion.ids)() }
    }
}
