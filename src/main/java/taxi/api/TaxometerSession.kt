package taxi.api

import kotlinx.serialization.Serializable

/**
 * Request body for a taximeter session; taksometr_uid, kierowca, amount, rate, active and flagged
 * have no default and must be present when decoding.
 */
@Serializable
class TaxometerSession(
    val taksometr_uid: String,
    val kierowca: String,
    val amount: Double,
    val tariffId: Int = 0,
    val tripType: Int = 0,
    val rate: Double,
    val extra: Int = 0,
    val count: Int = 0,
    val items: List<TaxiAddress> = emptyList(),
    val active: Boolean,
    val flagged: Boolean,
    val id_woz: String = "",
) : BaseRequest()
