package app.geocoding

import app.update.Analytics
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.XPoint
import taxi.api.ApiXMapObjectResult
import taxi.api.Md5Util

/** The xmap2 address server's reverse geocoding, over [hosts] in turn; [key] is the account's xMapKey. */
class AddressResolver(private val key: String) {
    private val hosts = AddressResolver.hosts
    private var offset = 0

    /** Reverse geocodes on the current host; after a failed attempt the next host is used, up to four attempts. */
    suspend fun resolve(point: XPoint): Address? {
        var attempt = 1
        while (attempt < 5) {
            val found = withContext(Dispatchers.IO) { reverseOnHost(hosts[offset], point) }
            if (found != null) {
                return found.copy(location = point)
            }
            offset = (offset + 1) % hosts.size
            attempt++
        }
        return null
    }

    private suspend fun reverseOnHost(host: String, point: XPoint): Address? {
        val result = fetchReverse(host, point)
        if (result == null || result.status != "ok") {
            return null
        }
        val found = result.wynik.firstOrNull() ?: return Address(name = "?", type = AddressKind.City, location = point)
        val name = if (found.flag.startsWith("D")) (found.name + " " + found.number).trim() else found.name
        return Address(found.city, name, found.street, found.number, found.voivodeship, kindOf(found.type), found.placeType, XPoint(found.lng, found.lat))
    }

    private suspend fun fetchReverse(host: String, point: XPoint): ApiXMapObjectResult? {
        HttpClient {}.use { client ->
            try {
                val response = client.get("$host/xmap2/reverse") {
                    parameter("lng", point.longitude)
                    parameter("lat", point.latitude)
                    Analytics.log(Analytics.getInstance(), "xMap", "getRevGeo send: $url")
                    parameter("key", key)
                }
                if (response.status != HttpStatusCode.OK) {
                    Analytics.log(Analytics.getInstance(), "xMap", "getRevGeo recv responseStatus:" + response.status)
                    return null
                }
                val body = response.bodyAsText(Charsets.UTF_8)
                Analytics.log(Analytics.getInstance(), "xMap", "getRevGeo recv: $body")
                if (body.isNotEmpty()) {
                    return Md5Util.json.decodeFromString(ApiXMapObjectResult.serializer(), body)
                }
                return ApiXMapObjectResult()
            } catch (e: Throwable) {
                Analytics.log(Analytics.getInstance(), "xMap ERR", "getRevGeo error:" + e.message)
            }
        }
        return null
    }

    companion object {
        /** Set from the app's `xmap` setting (comma-separated) at start. */
        var hosts = listOf("http://geo.example:10501", "http://geo2.example:10501")

        private fun kindOf(type: String) = when (type) {
            "adres", "adres_blisko", "adres_brak" -> AddressKind.Address
            "ulica" -> AddressKind.Street
            "skrzyzowanie" -> AddressKind.Crossroads
            "miejsce" -> AddressKind.Place
            else -> AddressKind.City
        }
    }

    /** The hosts in turn and the one in use. */
    val addresses get() = hosts
    val index get() = offset
    suspend fun resolve(host: String, point: XPoint) = reverseOnHost(host, point)
}
