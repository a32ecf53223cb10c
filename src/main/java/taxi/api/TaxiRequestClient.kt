/*
 * Issues two kinds of taxi API requests for a company session: a route price quote and a
 * price-list request for a car's current location. Each call builds a request carrying the company
 * id, session token, device key, language and a device description string, and gives it a tag. It
 * then runs the matching BaseApiClient call on the IO dispatcher. The route quote result is
 * post-processed before it is returned: invalid quotes are dropped, equal leading prices are
 * collapsed, and surcharges without an id are added into the remaining quotes.
 */
package taxi.api

import android.os.Build
import app.models.CarLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralteria.commonModels.XPoint
import ralteria.commonModels.XSurcharge

class TaxiRequestClient(
    var companyId: String,
    var sessionToken: String,
    var deviceKey: String,
    debug: Boolean
) : BaseApiClient(companyId, sessionToken, deviceKey, debug)
{
    suspend fun calculateRouteEstimate(
        trasa: List<XPoint>,
        oplaty: List<XSurcharge>?,
        typKursu: String,
        lang: String): TaxiPriceResult?
    {
        // Surcharges that have an id are sent as their ids joined with no separator. For example,
        // ids "A", "" and "B" give "AB", and a null list gives an empty string.
        val doplatyXML = if (oplaty != null) {
            oplaty.filter { it.id.isNotEmpty() }.joinToString("") { it.id }}
        else ""

        // Each point becomes an XTaxiGps with longitude as e and latitude as n.
        val normalTrasa = trasa.map { XTaxiGps(it.longitude, it.latitude) }
        val cennikRequest = CennikRequest(lang, companyId, sessionToken, normalTrasa, typKursu, deviceKey,
            listOf(
                TaxiFareOptions(doplatyXML, 1),
                TaxiFareOptions(doplatyXML, 0)
            ),
            Build.MANUFACTURER + ";" + Build.BRAND + ";" + Build.MODEL + ";Android;sdk:" + Build.VERSION.SDK_INT
        )

        // A tag already set on the request is kept. Otherwise the next requestCounter value is
        // used, so each untagged request gets its own number.
        var tag = cennikRequest.tag
        if (tag.isEmpty()) {
            tag = requestCounter.incrementAndGet().toString()
        }

        cennikRequest.tag = tag

        val result = withContext(Dispatchers.IO) {
            rateQuoteRetry(cennikRequest, tag)
        } as TaxiPriceResult?

        if (result != null && result.result.isEmpty()) {
            // This is reached only when result is non-null and its result field is empty; quotes
            // with a cenaTyp of 0 or less are removed first.
            var ret = result.withQuote(result.quote.filter { it.cenaTyp > 0 })

            // Two quotes with the same price: only the second one is kept
            if (ret.quote.size >= 2 && ret.quote[0].cena == ret.quote[1].cena)
            {
                // Only the first two quotes are compared, and the list is replaced by the second
                // one alone. For example, prices 10, 10 and 12 end as a single quote of 10.
                ret = ret.withQuote(listOf(ret.quote[1]))
            }

            // Surcharges without an id are added to the price of every quote
            var sumSurcharges = 0.0
            oplaty?.filter { it.id.isEmpty() }?.forEach { o -> sumSurcharges += o.price }
            // Example: id-less surcharges of 5.0 and 2.5 add 7.5 to both cena and wTymDoplata of
            // every quote, while a total of zero or less leaves the quotes unchanged.
            if (sumSurcharges > 0.0) {
                ret = ret.withQuote(ret.quote.map { q ->
                    XTaxiWycenaKursuCena(
                        q.trasaTyp,
                        q.cenaTyp,
                        q.cena + sumSurcharges,
                        q.cena2,
                        q.rabat,
                        q.wTymDoplata + sumSurcharges,
                        q.dlugoscTrasy,
                        q.czas,
                        q.infoDlaPunktow,
                        q.trasaGeo
                    )
                })
            }
            return ret
        }
        // Returned when the call gives null or when the result field is non-empty.
        return null
    }

    suspend fun requestTripStatus(
        thisLocation: CarLocation,
        lang: String,
        complete: Boolean
    ): CameraSettings? {
        val request = PriceListRequest(
                lang,
                companyId,
                sessionToken,
                deviceKey,
                thisLocation.location.longitude,
                thisLocation.location.latitude,
        Build.MANUFACTURER + ";" + Build.BRAND + ";" + Build.MODEL + ";Android;sdk:" + Build.VERSION.SDK_INT,
        complete)
        var tag = request.tag
        if (tag.isEmpty()) {
            tag = requestCounter.incrementAndGet().toString()
        }
        request.tag = tag
        // Uses the same tagging and IO dispatch as the route quote, and the response is returned
        // unchanged, null included.
        val respAck = withContext(Dispatchers.IO) {
            requestPriceListAck(request, tag)
        } as CameraSettings?
        return respAck
    }
}
