/*
 * Looks up addresses over HTTP against a list of hosts: search by text, lookup by ids, and reverse
 * geocoding of a point. The entry points search, findById and reverseGeocode loop over attempts,
 * run a companion helper on Dispatchers.IO against the host at offset, and advance offset when the
 * helper returns null. Each helper calls a fetch method, which sends the key from extra, decodes
 * the JSON and returns null on any failure, and then maps the result to app models. offset is
 * shared by all three entry points and kept between calls, so each call starts on the host where
 * the previous one stopped.
 */
package app.analytics

import app.models.MapAutocompleteAddress
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.XPoint
import app.update.Analytics
import app.util.DebugLog
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import taxi.api.ApiXMapObjectResult
import taxi.api.ApiXMapResult
import taxi.api.Md5Util as ClientHolder

/**
 * The app's client of the xmap2 address server: search, lookup by id and reverse geocoding, each over the hosts in
 * turn ([data] the hosts, [offset] the one in use, [extra] the account's xMapKey). The library code the shrinker
 * merged into this class is in AddressResolverInternals.kt, left out of the build.
 */
class AddressResolver {
  
  val kind: Int
  /**
   * Holds the host list, which every use casts to List<String>.
   */
  var data: Any? = null
  /**
   * Index into data of the host in use; it is only ever advanced modulo the list size.
   */
  var offset: Int = 0
  /**
   * Sent as the "key" parameter by every fetch method.
   */
  var extra: Any? = null
  
  
  constructor(key: String) {
    kind = 2
    val hosts = listOf("http://geo.example:10501", "http://geo2.example:10501")
    // configuredHosts is read only here, so it must be set before construction; later changes do
    // not reach existing instances.
    data = configuredHosts ?: hosts
    extra = key
  }
  
  /** Searches on the current host; after a failed attempt the next host is used, up to four attempts. */
  suspend fun search(query: String, point: XPoint): List<MapAutocompleteAddress>? {
    // An empty query makes no request and returns an empty list, so a null result always means
    // every attempt failed.
    if (query.length == 0) {
      return emptyList()
    }
    var attempt = 1
    // Attempts 1 to 4; with two hosts the order is host 0, 1, 0, 1, which leaves offset back where
    // it started if all fail.
    while (attempt < 5) {
      val found = withContext(Dispatchers.IO) {
        searchOnHost(this@AddressResolver, (data as List<String>)[offset], query, point)
      }
      if (found != null) {
        return found
      }
      offset = (offset + 1) % (data as List<*>).size
      attempt++
    }
    return null
  }
  
  suspend fun fetchObjects(host: String, ids: String): ApiXMapObjectResult? {
    // Each call creates its own client, and use closes it on every return path.
    val client = HttpClient(OkHttp) {}
    client.use {
      try {
        val response = client.get("$host/xmap2/obiekt") {
          parameter("ids", ids)
          // The URL is logged before the key parameter is added, so the log never contains the
          // key.
          DebugLog.write("getIds send: $url")
          parameter("key", extra as String)
        }
        // A non-OK status yields null, which makes the callers move to the next host.
        if (response.status != HttpStatusCode.OK) {
          return null
        }
        val body = response.bodyAsText(Charsets.UTF_8)
        DebugLog.write("getIds recv: $body")
        if (body.length > 0) {
          return ClientHolder.json.decodeFromString(ApiXMapObjectResult.serializer(), body)
        }
        // An empty body gives a default result rather than null, so the helper's status check
        // decides what happens next.
        return ApiXMapObjectResult()
      } catch (e: Throwable) {
        // a failed request yields null
      }
    }
    return null
  }
  
  /** Three rounds over the hosts, two attempts on each host per round. */
  suspend fun findById(ids: String): Address? {
    // Six attempts in all: with two hosts the order is 0, 0, 1, 1, 0, 0, because offset moves only
    // after both attempts on a host fail.
    for (round in 0 until 3) {
      for (attempt in 0 until 2) {
        val found = withContext(Dispatchers.IO) {
          findOnHost(this@AddressResolver, (data as List<String>)[offset], ids)
        }
        if (found != null) {
          return found
        }
      }
      offset = (offset + 1) % (data as List<*>).size
    }
    return null
  }
  
  suspend fun fetchReverse(host: String, point: XPoint): ApiXMapObjectResult? {
    val client = HttpClient(OkHttp) {}
    client.use {
      try {
        val response = client.get("$host/xmap2/reverse") {
          // This endpoint takes separate lng and lat parameters, while search sends a single
          // "lat,lng" value.
          parameter("lng", point.longitude)
          parameter("lat", point.latitude)
          DebugLog.write("getRevGeo send: $url")
          parameter("key", extra as String)
        }
        if (response.status != HttpStatusCode.OK) {
          DebugLog.write("getRevGeo recv responseStatus:" + response.status)
          return null
        }
        val body = response.bodyAsText(Charsets.UTF_8)
        DebugLog.write("getRevGeo recv: $body")
        if (body.length > 0) {
          return ClientHolder.json.decodeFromString(ApiXMapObjectResult.serializer(), body)
        }
        return ApiXMapObjectResult()
      } catch (e: Throwable) {
        val message = "getRevGeo error:" + e.message
        // Failures are reported to Analytics as well as turned into null.
        Analytics.report(Analytics.getInstance(), "xMap ERR", message)
      }
    }
    return null
  }
  
  suspend fun fetchSearch(host: String, query: String, point: XPoint): ApiXMapResult? {
    val client = HttpClient(OkHttp) {}
    client.use {
      try {
        val response = client.get("$host/xmap2/szukaj") {
          parameter("szukaj", query)
          // "blisko" is sent only for a valid point, so an invalid point gives a search with no
          // location.
          if (point.isValid()) {
            parameter("blisko", "${point.latitude},${point.longitude}")
          }
          parameter("opcje", "P")
          DebugLog.write("getSearch send: $url")
          parameter("key", extra as String)
        }
        if (response.status != HttpStatusCode.OK) {
          return null
        }
        val body = response.bodyAsText(Charsets.UTF_8)
        DebugLog.write("getSearch recv: $body")
        if (body.length > 0) {
          return ClientHolder.json.decodeFromString(ApiXMapResult.serializer(), body)
        }
        return ApiXMapResult()
      } catch (e: Throwable) {
        // The report includes the query text.
        val message = "getSearch [" + query + "] error:" + e.message
        Analytics.report(Analytics.getInstance(), "xMap ERR", message)
      }
    }
    return null
  }
  
  /** Reverse geocodes on the current host; after a failed attempt the next host is used, up to four attempts. */
  suspend fun reverseGeocode(point: XPoint): Address? {
    var attempt = 1
    while (attempt < 5) {
      val found = withContext(Dispatchers.IO) {
        reverseOnHost(this@AddressResolver, (data as List<String>)[offset], point)
      }
      if (found != null) {
        // The server's coordinates are replaced with the queried point, so the caller always gets
        // its own point back.
        return found.copy(location = point)
      }
      offset = (offset + 1) % (data as List<*>).size
      attempt++
    }
    return null
  }
  
  // The names the app's other files call these by.
  suspend fun resolve(point: XPoint) = reverseGeocode(point)
  suspend fun findNearest(point: XPoint) = reverseGeocode(point)
  suspend fun findAddress(ids: String) = findById(ids)
  /**
   * Makes a single attempt on the given host without rotating, and keeps the server's coordinates
   * instead of the queried point.
   */
  suspend fun resolve(host: String, point: XPoint) = reverseOnHost(this, host, point)
  suspend fun resolve(host: String, ids: String) = fetchObjects(host, ids)
  /**
   * Casts data again on each access.
   */
  val addresses get() = data as List<String>
  val items get() = addresses
  val index get() = offset
  val currentIndex get() = offset

  companion object {
    
    @JvmStatic
    suspend fun searchOnHost(resolver: AddressResolver, host: String, query: String, point: XPoint): List<MapAutocompleteAddress>? {
      val result = resolver.fetchSearch(host, query, point)
      // A successful response with an empty wynik gives an empty list rather than null, so search
      // stops without trying another host.
      if (result == null || result.status != "ok") {
        return null
      }
      val list = ArrayList<MapAutocompleteAddress>()
      for (item in result.wynik) {
        val kind = kindOf(item.typ)
        list.add(MapAutocompleteAddress(item.ids, item.ids_info1, item.ids_info2, kind, item.miejsce_typ))
      }
      return list
    }
    
    @JvmStatic
    suspend fun findOnHost(resolver: AddressResolver, host: String, ids: String): Address? {
      val result = resolver.fetchObjects(host, ids)
      if (result != null && result.status == "ok") {
        val objects = result.wynik
        if (!objects.isEmpty()) {
          val found = objects[0]
          // When flag starts with "D", the number is appended to the name. For example, name
          // "Main" and number "5" give "Main 5", and an empty number is removed by trim.
          val name = if (found.flag.startsWith("D")) (found.name + " " + found.number).trim() else found.name
          val location = XPoint(found.lng, found.lat)
          val kind = kindOf(found.type)
          return Address(found.city, name, found.street, found.number, found.voivodeship, kind, found.placeType, location)
        }
      }
      return null
    }
    
    @JvmStatic
    suspend fun reverseOnHost(resolver: AddressResolver, host: String, point: XPoint): Address? {
      val result = resolver.fetchReverse(host, point)
      if (result == null || result.status != "ok") {
        return null
      }
      val objects = result.wynik
      // An empty answer becomes a City address named "?" at the queried point, which ends
      // reverseGeocode's retries.
      if (objects.isEmpty()) {
        return Address(name = "?", type = AddressKind.City, location = point)
      }
      val found = objects[0]
      val name = if (found.flag.startsWith("D")) (found.name + " " + found.number).trim() else found.name
      val location = XPoint(found.lng, found.lat)
      val kind = kindOf(found.type)
      return Address(found.city, name, found.street, found.number, found.voivodeship, kind, found.placeType, location)
    }
    
    @JvmStatic
    fun kindOf(type: String): AddressKind {
      when (type) {
        "miasto" -> return AddressKind.City
        "adres" -> return AddressKind.Address
        "ulica" -> return AddressKind.Street
        "skrzyzowanie" -> return AddressKind.Crossroads
        "miejsce" -> return AddressKind.Place
        "adres_blisko" -> return AddressKind.Address
        "adres_brak" -> return AddressKind.Address
        else -> {}
      }
      return AddressKind.City
    }

    /** The hosts of the app's `xmap` setting (comma-separated), set at start; the built-in pair where it is empty. */
    var configuredHosts: List<String>? = null
  }
}
