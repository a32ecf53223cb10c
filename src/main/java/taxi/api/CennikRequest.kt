package taxi.api

import kotlinx.serialization.Serializable

/**
 * Property names are the wire keys; termin_realizacji may be omitted and then decodes as an empty
 * string.
 */
@Serializable
class CennikRequest(
    val type: Int,
    val nazwa_cennika: String,
    val id_firma: String,
    val xfirma_id_wydawca: String,
    val items: List<TaxiGps>,
    val termin_realizacji: String = "",
    val appVersion: String,
    val uid_kierowca: String,
    val options: List<XTaxiWycenaKursuDla>,
    val device_info: String
): BaseRequest()
