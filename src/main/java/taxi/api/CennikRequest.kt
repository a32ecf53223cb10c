/*
 * Builds a request on top of BaseRequest carrying nazwaCennika, idFirma, xfirmaIdWydawca, a list
 * of TaxiGps points and a list of XTaxiWycenaKursuDla options. The short constructor fixes type to
 * 2 and the appVersion string, and the long one also fills the inherited header from konto, sesja,
 * tag and crc. childSerializers holds one serializer per element index in the same order as the
 * long constructor's parameters, so a field added or moved in one must be mirrored in the other.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = PriceQuoteSerializer::class)
class CennikRequest(
    val type: Int,
    val nazwaCennika: String,
    val idFirma: String,
    val xfirmaIdWydawca: String,
    val items: List<TaxiGps>,
    val realizationTerm: String = "",
    val appVersion: String,
    val driverUid: String,
    val options: List<XTaxiWycenaKursuDla>,
    val deviceInfo: String
): BaseRequest() {
    // Protocol version and channel are fixed, as in PriceListRequest
    constructor(
        nazwaCennika: String, idFirma: String, xfirmaIdWydawca: String, items: List<TaxiGps>, realizationTerm: String,
        driverUid: String, options: List<XTaxiWycenaKursuDla>, deviceInfo: String
    ) : this(2, nazwaCennika, idFirma, xfirmaIdWydawca, items, realizationTerm, "TAX;Android;opst;2025.2", driverUid, options, deviceInfo)

    // Used by PriceQuoteSerializer
    constructor(
        konto: String, sesja: String, tag: String, crc: String, type: Int, nazwaCennika: String, idFirma: String,
        xfirmaIdWydawca: String, items: List<TaxiGps>, realizationTerm: String, appVersion: String, driverUid: String,
        options: List<XTaxiWycenaKursuDla>, deviceInfo: String
    ) : this(type, nazwaCennika, idFirma, xfirmaIdWydawca, items, realizationTerm, appVersion, driverUid, options, deviceInfo) {
        // The primary constructor takes no header values, so they are assigned here to the
        // inherited account, session, tag and crc properties after it has run.
        account = konto
        session = sesja
        this.tag = tag
        this.crc = crc
    }

    /**
     * Example: index 4 is Int.serializer() for type and index 8 is
     * ListSerializer(TaxiGpsSerializer) for items, the fifth and ninth parameters of the long
     * constructor.
     */
    companion object {
        // Element serializers by index, as PriceQuoteSerializer reads them
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(), String.serializer(), String.serializer(), String.serializer(), Int.serializer(),
            String.serializer(), String.serializer(), String.serializer(), ListSerializer(TaxiGpsSerializer),
            String.serializer(), String.serializer(), String.serializer(),
            ListSerializer(XTaxiWycenaKursuDla.serializer()), String.serializer()
        )
    }
}
