package taxi.api

import kotlinx.serialization.Serializable

/**
 * None of the four fields has a default, so decoding fails when any key is missing.
 */
@Serializable
internal class DriverSmsRequest(
    val taksometr_uid: String,
    val kierowca: String,
    val klient_telefon: String,
    val tekst: String
) : BaseRequest()
