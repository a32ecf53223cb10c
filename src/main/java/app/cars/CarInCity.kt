/*
 * Pairs a city heading with the cars listed under it.
 */
package app.cars

import ralteria.commonModels.Car

data class CarInCity(val cityNames: String, val cars: List<Car>)
