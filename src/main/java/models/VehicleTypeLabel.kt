/*
 * Lets a vehicle type's name ask for its label as an extension call.
 */
package models

import androidx.compose.runtime.Composable
import app.models.VehicleTypes

@Composable
fun String.vehicleTypeLabel() = VehicleTypes.vehicleTypeLabel(this)
