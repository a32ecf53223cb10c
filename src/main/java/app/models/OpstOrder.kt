/*
 * Immutable record of one order: pickup and destination points, addresses, phone, payment and
 * price.
 */
package app.models

import ralteria.commonModels.XPoint

data class OpstOrder(
    val idOrder: Int,
    val payment: Int,
    val pickUpLocation: XPoint,
    val pickUpAddress: String,
    val destinationLocation: XPoint,
    val destinationAddress: String,
    val phoneNumber: String,
    val price: Double
)
