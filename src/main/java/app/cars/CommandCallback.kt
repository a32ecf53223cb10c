/*
 * Turns three call shapes into one two-argument callback; the constructor used sets kind, and kind
 * picks the branch in invoke. Kinds 0 and 2 treat the first argument as a Composer and draw the
 * address screen or a trip summary. Kind 1 handles a dialog result: it stores the chosen address
 * at its index, persists the list and refreshes the address screen.
 */
package app.cars

import ralteria.commonModels.Address
import ralteria.commonModels.XTrip
import app.taxi.util.ComposeLambda2
import app.taxi.util.Composer
import app.taxi.util.ReceiptCategory
import app.taxi.util.RuntimeHelpers
import app.text.TextAppearance
import app.ui.settings.AppUiHelpers
import pl.seldetix.ralteria.viewmodels.AppViewModel

class CommandCallback : ComposeLambda2 {
    /**
     * Each constructor sets this to 0, 1 or 2. Invoke sends any value other than 0 or 1 to the
     * trip-summary branch.
     */
    val kind: Int
    val index: Int
    val viewModel: Any
    val value: Any

    constructor(p1: Int, p2: AppViewModel, p3: String) : super() {
        this.kind = 1
        this.index = p1
        this.viewModel = p2
        this.value = p3
    }

    constructor(p1: XTrip, p2: TextAppearance, p3: Int, p4: Int) : super() {
        this.kind = 2
        this.viewModel = p1
        this.value = p2
        this.index = p4
    }

    constructor(p1: AppViewModel, p2: String, p3: Int) : super() {
        this.kind = 0
        this.viewModel = p1
        this.value = p2
        this.index = p3
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val composer: Composer = p1 as Composer
                // OR-ing with 1 always sets the low bit, whatever index holds; for an index of 6
                // the call becomes updateChangedFlags(7).
                val fixedChanged: Int = RuntimeHelpers.updateChangedFlags(index or 1)
                AddressScreen.content(viewModel as AppViewModel, value as String, composer, fixedChanged)
            }
            1 -> {
                val isSelected: Boolean = p1 as Boolean
                val address = p2 as Address
                // A false flag leaves the list, storage and screen untouched, but the call still
                // returns true.
                if (isSelected) {
                    val addressIndex: Int = index
                    ReceiptCategory.putValue(AddressScreen.addresses, addressIndex, address)
                    // The write, the persist and the refresh run in this order, so refresh is only
                    // called after the new entry has been stored.
                    AddressScreen.persistAddresses()
                    AddressScreen.refresh(viewModel as AppViewModel, value as String)
                }
                return true
            }
            else -> {
                val composer: Composer = p1 as Composer
                val fixedChanged: Int = RuntimeHelpers.updateChangedFlags(1)
                // Unlike kind 0, the changed flags here are always built from 1, and index is
                // passed through as a separate last argument.
                AppUiHelpers.tripSummary(viewModel as XTrip, value as TextAppearance, composer, fixedChanged, index)
            }
        }
        // Kind 1 returns true earlier, so only the two drawing branches reach this Unit.
        return Unit
    }
}
