/*
 * Keeps a fixed list of vehicle type names paired with string resource ids and resolves a name to
 * its localized label during composition.
 */
package app.models

import R.composeOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.seldetix.ralteria.R

object VehicleTypes {

    val vehicleTypes: List<Price> = listOf(Price("pets", R.string.veh_type_pets),
                                                    Price("bus", R.string.veh_type_bus),
                                                    Price("combi", R.string.veh_type_combi))

    // Falls back to the raw name when no label resource is known for it.
    @Composable
    fun vehicleTypeLabel(name: String): String {
        return vehicleTypes.find { it.name == name }?.id?.let { stringResource(it) } ?: name
    }

    /**
     * Hands the given Composer to composeOn together with the vehicleTypeLabel lookup for this
     * name.
     */
    fun label(name: String, composer: androidx.compose.runtime.Composer) = composeOn(composer) { vehicleTypeLabel(name) }
}
