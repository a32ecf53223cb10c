package app.models

import app.ui.settings.DateTimeSettings
import datetime.DateTime
import kotlinx.serialization.Serializable
import ralteria.commonModels.Address
import ralteria.commonModels.XPoint
import ralteria.commonModels.XPriceList

/**
 * Defaults describe a fresh, idle fare: tariff 1, zero amounts and distances, and all timestamps
 * taken at construction time, so two defaults built apart differ.
 */
@Serializable
data class XDrogomierzPrice(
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
)
