package taxi.api

import kotlinx.serialization.Serializable

/**
 * All four fields lack defaults, so each must be present when decoding.
 */
@Serializable
class BlikPaymentRequest2(
    val taksometr_uid: String,
    val kierowca: String,
    val token: String,
    val kod_blik: String,
) : BaseRequest()
