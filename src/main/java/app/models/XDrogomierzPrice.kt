/*
 * Holds the state of a fare calculation: partial and total prices, the active tariff, paid and
 * travelled distance, paid waiting time, an optional price list, timestamps, the last GPS point,
 * an address list and a PriceState. The extra constructor rebuilds an instance from decoded
 * values, choosing field by field between the value given and the default. The date defaults call
 * DateTimeSettings.now() whenever an instance is built, so two default instances can hold
 * different times.
 */
package app.models

import app.ui.settings.DateTimeSettings
import ralteria.commonModels.DateTime
import kotlinx.serialization.Serializable
import ralteria.commonModels.Address
import ralteria.commonModels.XPoint
import ralteria.commonModels.XPriceList

/**
 * Bits in seen follow declaration order, from 0x1 for price up to 0x8000 for state. For example,
 * seen = 0x11 keeps the price and currentTariff passed in (say 3) and gives totalPrice 0.0
 * whatever was passed. Where a bit from 0x400 upward is set, the matching nullable argument must
 * be non-null, or !! throws NullPointerException.
 */
@Serializable
data class DrogomierzPrice(
    val price: Double = 0.0,
    val surchargesPrice: Double = 0.0,
    val totalPrice: Double = 0.0,
    val distancePrice: Double = 0.0,

    val currentTariff: Int = 1,
    val paidDistanceInMeters: Double = 0.0,
    val paidWaitingTimeInMSeconds: Long = 0,
    val distanceInMeters: Double = 0.0,
    val calculatedUnitDistanceInMeter: Double = 0.0,
    val priceList: XPriceList? = null,

    val drivingStatusDate: DateTime = DateTimeSettings.now(),
    val lastGPS: XPoint = XPoint(),
    val lastGPSDate: DateTime = DateTimeSettings.now(),
    val lastTime: DateTime = DateTimeSettings.now(),

    val addressList: List<Address> = emptyList(),

    val state: PriceState = PriceState.ReadyDoWork,
) {
    // Used by XDrogomierzPriceSerializer: each unset bit in seen takes the default.
    constructor(
        seen: Int, price: Double, surchargesPrice: Double, totalPrice: Double, distancePrice: Double,
        currentTariff: Int, paidDistanceInMeters: Double, paidWaitingTimeInMSeconds: Long, distanceInMeters: Double,
        calculatedUnitDistanceInMeter: Double, priceList: XPriceList?, drivingStatusDate: DateTime?, lastGPS: XPoint?,
        lastGPSDate: DateTime?, lastTime: DateTime?, addressList: List<Address>?, state: PriceState?
    ) : this(
        if (seen and 0x1 == 0) 0.0 else price,
        if (seen and 0x2 == 0) 0.0 else surchargesPrice,
        if (seen and 0x4 == 0) 0.0 else totalPrice,
        if (seen and 0x8 == 0) 0.0 else distancePrice,
        if (seen and 0x10 == 0) 1 else currentTariff,
        if (seen and 0x20 == 0) 0.0 else paidDistanceInMeters,
        if (seen and 0x40 == 0) 0 else paidWaitingTimeInMSeconds,
        if (seen and 0x80 == 0) 0.0 else distanceInMeters,
        if (seen and 0x100 == 0) 0.0 else calculatedUnitDistanceInMeter,
        if (seen and 0x200 == 0) null else priceList,
        if (seen and 0x400 == 0) DateTimeSettings.now() else drivingStatusDate!!,
        if (seen and 0x800 == 0) XPoint() else lastGPS!!,
        if (seen and 0x1000 == 0) DateTimeSettings.now() else lastGPSDate!!,
        if (seen and 0x2000 == 0) DateTimeSettings.now() else lastTime!!,
        if (seen and 0x4000 == 0) emptyList() else addressList!!,
        if (seen and 0x8000 == 0) PriceState.ReadyDoWork else state!!,
    )
}

/**
 * XDrogomierzPrice and DrogomierzPrice name the same type and can be used interchangeably.
 */
typealias XDrogomierzPrice = DrogomierzPrice
