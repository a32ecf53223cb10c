package fares

/** A trip's estimated fare: [price] in zł, [distance] in km and [duration] in seconds. */
data class FareEstimate(val price: Double, val distance: Double, val duration: Int)

/** A fare for one vehicle type (its name, as in VehicleTypes). */
data class FareItem(val vehicleType: String, val price: Double)
