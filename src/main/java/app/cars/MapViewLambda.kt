/*
 * Serves as the two-argument callback for either one address row or the map composable, depending
 * on which constructor built it. For an address row it reads an AddressCommand. The first command
 * removes the row when the address allows it, then saves and refreshes the screen. The second
 * opens the address dialog with a CommandCallback bound to the same index, so an accepted edit is
 * written back in place. For the map it casts the stored values back and forwards them with the
 * composer.
 */
package app.cars

import app.addresses.AddressDialogs
import app.errors.UnmatchedBranchException
import app.map.MapMode
import ralteria.commonModels.Address
import app.taxi.util.ComposeLambda2
import app.taxi.util.Composer
import app.taxi.util.MarkerList
import app.taxi.util.RuntimeHelpers
import app.ui3.MapComposablesKt
import com.mapbox.maps.MapView
import java.io.Serializable
import pl.seldetix.ralteria.viewmodels.AppViewModel

class MapViewLambda : ComposeLambda2 {
    val kind: Int
    val target: Any
    val index: Int
    val viewModel: Any
    /**
     * Typed as Serializable so it can hold either the String id of kind 0 or the MarkerList of
     * kind 1; invoke casts it back according to kind.
     */
    val argument: Serializable

    constructor(target: Address, index: Int, viewModel: AppViewModel, argument: String) {
        this.kind = 0
        this.target = target
        this.index = index
        this.viewModel = viewModel
        this.argument = argument
    }

    constructor(target: MapView, viewModel: MapMode, argument: MarkerList, index: Int) {
        this.kind = 1
        this.target = target
        this.viewModel = viewModel
        this.argument = argument
        this.index = index
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val command = p1 as AddressCommand
                val isSelected: Boolean = p2 as Boolean
                val address: Address = target as Address
                val addressIndex: Int = index
                val viewModel: AppViewModel = this.viewModel as AppViewModel
                val stringId: String = argument as String
                // Dispatch is on ordinal, so reordering AddressCommand's constants changes which
                // action each command runs. Any ordinal above 1 throws UnmatchedBranchException.
                when (command.ordinal) {
                    0 -> {
                        // When canRemove is false, nothing is removed, saved or refreshed.
                        if (address.canRemove()) {
                            AddressScreen.addresses.remove(addressIndex)
                            AddressScreen.persistAddresses()
                            AddressScreen.refresh(viewModel, stringId)
                        }
                    }
                    1 -> {
                        // The (index, viewModel, id) constructor builds CommandCallback kind 1.
                        // When the dialog reports a selection, that callback stores the address at
                        // this same index.
                        AddressDialogs.show(viewModel.addressDialogState, address, isSelected, CommandCallback(addressIndex, viewModel, stringId), 2)
                    }
                    else -> {
                        throw UnmatchedBranchException(0)
                    }
                }
            }
            else -> {
                val composer: Composer = p1 as Composer
                // OR-ing with 1 keeps the low bit set; an index of 4 yields updateChangedFlags(5).
                val fixedChanged: Int = RuntimeHelpers.updateChangedFlags(index or 1)
                MapComposablesKt.map(target as MapView, viewModel as MapMode, argument as MarkerList, composer, fixedChanged)
            }
        }
        return Unit
    }
}
