// Stand-in for the company's server (xFirma API, pricing, xmap2 address search, updates), run on loopback for tests.
package standin.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.io.File
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.text.Normalizer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.*
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.*

@Serializable
class Account(
    val company: String, val password: String, val driver: String,
    val devices: List<String> = emptyList(), val paidUntil: String = "",
    val profile: JsonObject = JsonObject(emptyMap()),
)

@Serializable
class Client(val account: String, val key: String)

@Serializable
class Vehicle(
    val company: String, val id: String, val make: String, val registration: String,
    val sideNumber: String, val licence: String, val cities: List<String>,
)

@Serializable
class Surcharge(val id: String, val name: String, val price: Double)

@Serializable
class PriceList(
    val name: String, val company: String, val startPrice: Double,
    val fare1: Double, val fare2: Double, val fare3: Double = 0.0, val fare4: Double = 0.0,
    val hourlyRate: Double = 0.0, val roundTo: Double = 0.01,
    val fare2FromHour: Int = 22, val fare2ToHour: Int = 6, val holidays: List<String> = emptyList(),
    val surcharges: List<Surcharge> = emptyList(), val urbanAreas: List<List<List<Double>>> = emptyList(),
)

@Serializable
class Place(
    val id: String, val type: String, val name: String, val number: String = "", val street: String = "",
    val city: String, val district: String = "", val region: String = "", val placeType: String = "",
    val lat: Double, val lng: Double,
)

@Serializable
class UpdateFile(val version: Int, val file: String)

@Serializable
class Seed(
    val accounts: List<Account> = emptyList(), val clients: List<Client> = emptyList(),
    val vehicles: List<Vehicle> = emptyList(), val priceLists: List<PriceList> = emptyList(),
    val places: List<Place> = emptyList(), val updates: List<UpdateFile> = emptyList(),
    val mapKey: String = "", val minBuild: Int = 0, val minSdk: Int = 0, val customerServices: List<JsonObject> = emptyList(),
    val history: List<JsonObject> = emptyList(),
) {
    companion object {
        fun load(file: File): Pair<Seed, File> = Json { ignoreUnknownKeys = true }
            .decodeFromString(serializer(), file.readText()) to file.absoluteFile.parentFile
    }
}

class Doc(val kind: String, val number: String, val idTran: String, val token: String, val konto: String,
          val request: JsonObject, val issued: LocalDateTime)

class Blik(val token: String, val konto: String, val driver: String, val amount: Double, var status: String,
           var codeAt: Long = 0)

class StandInServer(
    val seed: Seed, val host: String = "127.0.0.1", filesDir: File? = null,
    private val blikTimeoutMs: Long = 120_000,
) {
    private val sessions = HashMap<String, String>()
    val trips = LinkedHashMap<String, JsonObject>()
    val docs = LinkedHashMap<String, Doc>()
    val bliks = HashMap<String, Blik>()
    val quotes = CopyOnWriteArrayList<JsonObject>()
    /** The texts the app searched addresses for (xmap2/szukaj), in order. */
    val searches = CopyOnWriteArrayList<String>()
    val smsSent = CopyOnWriteArrayList<Pair<String, String>>()
    val mailSent = CopyOnWriteArrayList<Pair<String, String>>()
    private val updates = sortedMapOf<Int, ByteArray>()
    private val keys by lazy { KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair() }
    val updatePublicKey: String
        get() = "-----BEGIN PUBLIC KEY-----\n" + Base64.getEncoder().encodeToString(keys.public.encoded) + "\n-----END PUBLIC KEY-----"
    private var server: EmbeddedServer<*, *>? = null
    private var port = 0

    init {
        for (u in seed.updates) File(filesDir, u.file).takeIf { it.isFile }?.let { updates[u.version] = it.readBytes() }
    }

    private val sizes = HashMap<Int, Int>()

    /** An update offered from now on; its file-size header says [size]. */
    fun addUpdate(version: Int, apk: ByteArray, size: Int = apk.size) { updates[version] = apk; sizes[version] = size }

    fun start(port: Int = 0): Int {
        val s = embeddedServer(CIO, port = port, host = host) {
            routing {
                post("{path...}") {
                    // Any exception in api, including a body that is not a JSON object or lacks a
                    // field read with jsonObject, becomes an empty 400 reply instead of a JSON
                    // answer.
                    val answer = runCatching { api(call.receiveText(), base(call)) }.getOrNull()
                        ?: return@post call.respondText("", status = HttpStatusCode.BadRequest)
                    call.respondText(answer, ContentType.Application.Json)
                }
                get("/xmap2/{op}") { xmap(call) }
                get("/x-aktualizacja/{op}/{rest...}") { update(call) }
                get("/dokument/{id}") { document(call, docs[call.parameters["id"]]) }
                get("/d/{token}") { document(call, docs.values.firstOrNull { it.token == call.parameters["token"] }) }
                get("/platnosc/{konto}") { call.respondText("Płatność za usługę jest niedostępna.", status = HttpStatusCode.PaymentRequired) }
            }
        }.start(wait = false)
        server = s
        // With port 0 the engine picks a free port, so the port actually bound is read back and
        // returned for tests to reach.
        this.port = runBlocking { s.engine.resolvedConnectors().first().port }
        return this.port
    }

    fun stop() {
        server?.stop(100, 1000)
        server = null
    }

    private fun base(call: ApplicationCall) = "http://" + (call.request.headers["Host"] ?: "$host:$port")

    // One endpoint for every message: "id" names it, "konto"/"sesja"/"crc" sign it (see BaseApiClient).
    @Synchronized
    fun api(body: String, base: String): String {
        val req = Json.parseToJsonElement(body).jsonObject
        val konto = req.s("konto")
        val sesja = req.s("sesja")
        val crc = req.s("crc")
        // The crc is checked against the raw body with its own value blanked, so the app's
        // signature must cover the exact text it sent, with "crc":"" in place and the same field
        // order and spacing.
        val payload = body.replaceFirst("\"crc\":\"$crc\"", "\"crc\":\"\"")
        val signers = seed.accounts.filter { it.company == konto }.map { it.password to it } +
            seed.clients.filter { it.account == konto }.map { it.key to null }
        // Accounts sign with their password and clients with their key. A client match carries no
        // account, so it can only reach the first two ids of the when below.
        val signer = signers.firstOrNull { signed(konto, it.first, sesja, payload, crc) }
        if (sessions[sesja] != konto || signer == null) return errCrc(konto, sesja)
        val acc = signer.second
        val id = req.s("id")
        val out = LinkedHashMap<String, JsonElement>()
        out["id"] = JsonPrimitive("${id}_wynik")
        out["sesja"] = JsonPrimitive(sesja)
        val wynik = when {
            id == "wycena_kursu" -> quote(req, out)
            id == "drogomierz_cennik" -> priceList(req, out)
            // A request signed by a client key gets brak_konta for every id other than
            // wycena_kursu and drogomierz_cennik.
            acc == null -> "brak_konta"
            id == "taksometr_logowanie" -> login(acc, req, out, base)
            acc.devices.isNotEmpty() && req.s("taksometr_uid") !in acc.devices -> "zle_urzadzenie"
            req.s("kierowca") != acc.driver -> "zly_kierowca"
            else -> when (id) {
                "taksometr_status_platnosci_za_usluge" -> "".also { out["status"] = JsonPrimitive(UNPAID) }
                "taksometr_lista_wozow" -> vehicles(acc, req, out)
                "taksometr_nowy_kurs" -> trip(acc, req, out)
                "taksometr_nowy_paragon" -> issue(acc, req, out, base, "paragon")
                "taksometr_nowa_faktura" -> issue(acc, req, out, base, "faktura")
                "taksometr_wyslij_dokument" -> sendDocument(acc, req, out, base)
                "taksometr_wyslij_sms" -> sms(acc, req.s("klient_telefon"), req.s("tekst"))
                "taksometr_wycena_info" -> "".also { quotes.add(req) }
                "taksometr_nowa_platnosc_blik" -> blikNew(acc, req, out)
                "taksometr_kod_platnosci_blik" -> blikCode(acc, req, out)
                "taksometr_status_platnosci_blik" -> blikStatus(acc, req, out)
                else -> "nieznane_polecenie"
            }
        }
        out["wynik"] = JsonPrimitive(wynik)
        return JsonObject(out).toString()
    }

    // A wrong signature or an unknown session: the app stores the session sent and signs its request again.
    private fun errCrc(konto: String, sesja: String): String {
        // An unknown session gets a fresh one bound to konto, while a known session with a bad
        // signature keeps its own. Either way the app must send again, so the first request of
        // each run always fails.
        val s = if (sessions[sesja] == konto) sesja else UUID.randomUUID().toString().also { sessions[it] = konto }
        return buildJsonObject { put("id", "ERR_CRC"); put("sesja", s) }.toString()
    }

    private fun signed(konto: String, secret: String, sesja: String, payload: String, crc: String): Boolean {
        val hash = md5("$konto|$secret|$sesja|$payload")
        // Two signatures are accepted: the uppercase md5 of konto|secret|sesja|payload, or the
        // lowercase md5 of secret joined by | to that hash in lowercase.
        return crc == hash.uppercase() || crc == md5("$secret|$hash")
    }

    private fun login(acc: Account, req: JsonObject, out: MutableMap<String, JsonElement>, base: String): String {
        out.putAll(acc.profile.filterKeys { it !in out })
        val car = seed.vehicles.firstOrNull { it.company == acc.company && it.id == req.s("id_woz").ifEmpty { acc.profile.s("id_woz") } }
        if (car != null) {
            out["id_woz"] = JsonPrimitive(car.id)
            out["numer_boczny"] = JsonPrimitive(car.sideNumber)
            out["numer_rejestracyjny"] = JsonPrimitive(car.registration)
            out["numer_licencji"] = JsonPrimitive(car.licence)
        }
        out["kierowca"] = JsonPrimitive(acc.driver)
        out["miasta"] = JsonArray(seed.vehicles.filter { it.company == acc.company }.flatMap { it.cities }.distinct().map(::JsonPrimitive))
        // The paid-until date sent is always in the past, whatever the account holds.
        val yesterday = LocalDate.now().minusDays(1)
        val held = runCatching { LocalDate.parse(acc.paidUntil) }.getOrNull()
        out["waznosc_konta"] = JsonPrimitive((if (held != null && held < yesterday) held else yesterday).toString())
        out["platnosc_url"] = JsonPrimitive("$base/platnosc/${acc.company}")
        out["platnosc_status"] = JsonPrimitive(UNPAID)
        return when {
            acc.devices.isNotEmpty() && req.s("taksometr_uid") !in acc.devices -> "zle_urzadzenie"
            req.i("ver") < seed.minBuild -> "zla_wersja"
            else -> "brak_platnosci"
        }
    }

    private fun vehicles(acc: Account, req: JsonObject, out: MutableMap<String, JsonElement>): String {
        val own = seed.vehicles.filter { it.company == acc.company }
        val q = req.s("szukaj").takeUnless { it == "*" }.orEmpty()
        val city = req.s("miasto")
        val found = own.filter { v ->
            (city.isEmpty() || city in v.cities) &&
                (q.isEmpty() || listOf(v.registration, v.sideNumber, v.make).any { it.contains(q, true) })
        }
        // The vehicle named by dodaj_id_woz comes first even when it fails the filter, and
        // distinct drops its second copy.
        val all = (own.filter { it.id == req.s("dodaj_id_woz") } + found).distinct()
        // A missing or zero wynik_max_liczba returns every match, with jest_wiecej false.
        val max = req.i("wynik_max_liczba").takeIf { it > 0 } ?: all.size
        out["jest_wiecej"] = JsonPrimitive(all.size > max)
        out["pojazdy"] = JsonArray(all.take(max).map { v ->
            buildJsonObject {
                put("marka", v.make)
                put("numer_rejestracyjny", v.registration)
                putJsonArray("licencje") {
                    addJsonObject {
                        put("id_woz", v.id)
                        putJsonArray("miasto") { v.cities.forEach { add(it) } }
                        put("numer_boczny", v.sideNumber)
                        put("numer_licencji", v.licence)
                    }
                }
            }
        })
        out["miasta"] = JsonArray(own.flatMap { it.cities }.distinct().sorted().map(::JsonPrimitive))
        return ""
    }

    private fun trip(acc: Account, req: JsonObject, out: MutableMap<String, JsonElement>): String {
        if (req.s("id_klient_tran").isEmpty() || req.d("kwota") < 0) return "zle_dane"
        val key = "${acc.company}/${req.s("id_klient_tran")}"
        // Ids run K1, K2 and so on by the count of stored trips. A repeated id_klient_tran keeps
        // its first id_tran, while its stored request is replaced.
        val idTran = trips[key]?.s("id_tran") ?: "K${trips.size + 1}"
        trips[key] = JsonObject(req + ("id_tran" to JsonPrimitive(idTran)))
        out["id_tran"] = JsonPrimitive(idTran)
        return ""
    }

    // Receipts and invoices: numbered per kind and year; a repeated client transaction gets the same document.
    private fun issue(acc: Account, req: JsonObject, out: MutableMap<String, JsonElement>, base: String, kind: String): String {
        val car = req.s("id_woz")
        if (car.isNotEmpty() && seed.vehicles.none { it.company == acc.company && it.id == car }) return "zly_woz"
        if (kind == "faktura" && !validNip(req.s("nip"))) return "zly_nip"
        if (req.d("kwota") <= 0 || req.s("id_klient_tran").isEmpty()) return "zle_dane"
        val doc = docs.values.firstOrNull { it.kind == kind && it.konto == acc.company && it.request.s("id_klient_tran") == req.s("id_klient_tran") }
            ?: run {
                val now = LocalDateTime.now()
                // Numbers count documents of the same kind in the current year, but idTran counts
                // all documents. After one receipt and one invoice, the next receipt is
                // PAR/<year>/2 with idTran PAR3.
                val n = docs.values.count { it.kind == kind && it.issued.year == now.year } + 1
                val prefix = if (kind == "faktura") "FV" else "PAR"
                Doc(kind, "$prefix/${now.year}/$n", "${prefix}${docs.size + 1}", UUID.randomUUID().toString().take(8), acc.company, req, now)
                    .also { docs[it.idTran] = it }
            }
        val tripKey = "${acc.company}/${req.s("id_klient_tran")}"
        trips[tripKey]?.let { trips[tripKey] = JsonObject(it + (kind to JsonPrimitive(doc.number))) }
        out["id_tran"] = JsonPrimitive(doc.idTran)
        out["${kind}_url"] = JsonPrimitive("$base/dokument/${doc.idTran}")
        out["${kind}_dla_klienta_url"] = JsonPrimitive("$base/d/${doc.token}")
        if (kind == "faktura") out["numer_faktury"] = JsonPrimitive(doc.number)
        out["wynik_txt"] = JsonPrimitive("${if (kind == "faktura") "Faktura" else "Paragon"} ${doc.number}")
        out["tekst_sms"] = JsonPrimitive(notify(acc, doc, req.s("klient_telefon"), req.s("klient_email"), base))
        return ""
    }

    private fun sendDocument(acc: Account, req: JsonObject, out: MutableMap<String, JsonElement>, base: String): String {
        val doc = docs[req.s("id_tran")]?.takeIf { it.konto == acc.company } ?: return "brak_dokumentu"
        out["dokument_dla_klienta_url"] = JsonPrimitive("$base/d/${doc.token}")
        out["tekst_sms"] = JsonPrimitive(notify(acc, doc, req.s("klient_telefon"), req.s("klient_email"), base))
        return ""
    }

    // Mails go out from here; an SMS too when the company sends them, otherwise its text goes back for the app to send.
    private fun notify(acc: Account, doc: Doc, phone: String, email: String, base: String): String {
        val text = "${acc.profile.s("nazwa_firmy")}: ${if (doc.kind == "faktura") "faktura" else "paragon"} ${doc.number} $base/d/${doc.token}".trim()
        if (email.isNotEmpty()) mailSent.add(email to text)
        if (phone.isEmpty()) return ""
        // An empty string back means the server sent the SMS itself. Otherwise the text is
        // returned for the app to send, including when sms rejected the number.
        return if (acc.profile.bool("sms_przez_xfirma") && sms(acc, phone, text).isEmpty()) "" else text
    }

    private fun sms(acc: Account, phone: String, text: String): String {
        val digits = phone.filter { it.isDigit() }
        return when {
            !acc.profile.bool("sms_przez_xfirma") -> "sms_niedostepny"
            // For example, "+48 600-100-200" has 11 digits and only allowed separators, so it
            // passes, and smsSent records "48600100200".
            digits.length !in 9..12 || phone.any { !it.isDigit() && it !in "+ -" } -> "zly_numer"
            text.isBlank() -> "brak_tekstu"
            else -> "".also { smsSent.add(digits to text) }
        }
    }

    private fun blikNew(acc: Account, req: JsonObject, out: MutableMap<String, JsonElement>): String {
        if (!acc.profile.bool("blik_dostepny")) return "blik_niedostepny"
        if (req.d("kwota") <= 0) return "zla_kwota"
        val b = Blik(UUID.randomUUID().toString(), acc.company, acc.driver, req.d("kwota"), "zarejestrowano")
        bliks[b.token] = b
        out["token"] = JsonPrimitive(b.token)
        return ""
    }

    private fun blikOf(acc: Account, req: JsonObject) = bliks[req.s("token")]?.takeIf { it.konto == acc.company && it.driver == acc.driver }

    private fun blikCode(acc: Account, req: JsonObject, out: MutableMap<String, JsonElement>): String {
        val b = blikOf(acc, req) ?: return "zly_token"
        if (b.status == "anulowano") return "platnosc_anulowana"
        if (!Regex("\\d{6}").matches(req.s("kod_blik"))) return "zly_kod".also { out["wynik_txt"] = JsonPrimitive("Kod BLIK ma 6 cyfr") }
        b.status = "oczekuje_na_potwierdzenie"
        b.codeAt = System.currentTimeMillis()
        return ""
    }

    // No bank stands behind this server: a code is never confirmed, and it lapses after blikTimeoutMs.
    private fun blikStatus(acc: Account, req: JsonObject, out: MutableMap<String, JsonElement>): String {
        out["status"] = JsonPrimitive("nieznany")
        val b = blikOf(acc, req) ?: return "zly_token"
        if (b.status == "oczekuje_na_potwierdzenie" && System.currentTimeMillis() - b.codeAt > blikTimeoutMs) {
            b.status = "anulowano"
            out["wynik_txt"] = JsonPrimitive("Brak potwierdzenia w banku")
        }
        out["status"] = JsonPrimitive(b.status)
        return ""
    }

    private fun findPriceList(req: JsonObject, lat: Double?, lng: Double?): PriceList? {
        // The app's pricing client sends no company (id_firma ""): then every company's lists are candidates.
        val own = seed.priceLists.filter { req.s("id_firma").let { f -> f.isEmpty() || it.company == f } }
        val name = req.s("nazwa_cennika")
        if (name.isNotEmpty()) return own.firstOrNull { it.name == name }
        return own.firstOrNull { lat != null && lng != null && it.urbanAreas.any { a -> inside(lat, lng, a) } } ?: own.firstOrNull()
    }

    private fun surchargesAndLists(pl: PriceList, out: MutableMap<String, JsonElement>) {
        out["mozliwa_doplata"] = JsonArray(pl.surcharges.map { buildJsonObject { put("id", it.id); put("cena", it.price); put("nazwa", it.name) } })
        out["mozliwe_cenniki"] = JsonArray(seed.priceLists.filter { it.company == pl.company }.map { JsonPrimitive(it.name) })
    }

    private fun priceList(req: JsonObject, out: MutableMap<String, JsonElement>): String {
        val pl = findPriceList(req, req.d("gpsn"), req.d("gpse")) ?: return "brak_cennika"
        out["cena_poczatkowa"] = JsonPrimitive(pl.startPrice)
        out["stawka_godzinowa"] = JsonPrimitive(pl.hourlyRate)
        listOf(pl.fare1, pl.fare2, pl.fare3, pl.fare4).forEachIndexed { i, f -> out["taryfa${i + 1}"] = JsonPrimitive(f) }
        out["round_up_price_to"] = JsonPrimitive(pl.roundTo)
        out["fare2_options"] = buildJsonObject { put("from_hour", pl.fare2FromHour); put("to_hour", pl.fare2ToHour) }
        surchargesAndLists(pl, out)
        if (req.bool("pobierz_obszary")) out["urban_areas"] = JsonArray(pl.urbanAreas.map { JsonPrimitive(polyline(it)) })
        return ""
    }

    // Fare quote from the price list: road length estimated from the points (no road network here).
    private fun quote(req: JsonObject, out: MutableMap<String, JsonElement>): String {
        val pts = (req["punkty_gps"] as? JsonArray).orEmpty().map { it.jsonObject.d("n") to it.jsonObject.d("e") }
        if (pts.size < 2) return "za_malo_punktow"
        val pl = findPriceList(req, pts[0].first, pts[0].second) ?: return "brak_cennika"
        val at = runCatching { LocalDateTime.parse(req.s("termin_realizacji"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) }
            .getOrElse { LocalDateTime.now() }
        val night = at.dayOfWeek.value == 7 || at.format(DateTimeFormatter.ofPattern("MM-dd")) in pl.holidays ||
            if (pl.fare2FromHour <= pl.fare2ToHour) at.hour in pl.fare2FromHour until pl.fare2ToHour
            else at.hour >= pl.fare2FromHour || at.hour < pl.fare2ToHour
        fun tariff(lat: Double, lng: Double): Pair<Int, Double> {
            val urban = pl.urbanAreas.isEmpty() || pl.urbanAreas.any { inside(lat, lng, it) }
            val no = (if (urban) 1 else 3) + (if (night) 1 else 0)
            val rate = listOf(pl.fare1, pl.fare2, pl.fare3, pl.fare4)[no - 1]
            // A zero rural fare falls back to the urban fare of the same time of day. A rural
            // night ride with fare4 at 0 gives tariff 2 at fare2.
            return if (rate > 0 || no <= 2) no to rate else (no - 2) to listOf(pl.fare1, pl.fare2)[no - 3]
        }
        out["wycena"] = JsonArray((req["dla"] as? JsonArray).orEmpty().map { o ->
            val fast = o.jsonObject.i("trasa_typ") == 1
            val factor = if (fast) 1.35 else 1.2
            val extra = pickSurcharges(pl, o.jsonObject.s("doplaty")).sumOf { it.price }
            var price = pl.startPrice
            var meters = 0.0
            val info = mutableListOf(buildJsonObject { put("cena", roundUp(price, pl.roundTo)); put("odleglosc", 0) })
            for (k in 1 until pts.size) {
                // Each leg is the great-circle distance times 1.2, or 1.35 for trasa_typ 1. It is
                // priced at the tariff of the leg's midpoint.
                val seg = distance(pts[k - 1], pts[k]) * factor
                price += seg / 1000 * tariff((pts[k - 1].first + pts[k].first) / 2, (pts[k - 1].second + pts[k].second) / 2).second
                meters += seg
                info.add(buildJsonObject { put("cena", roundUp(price, pl.roundTo)); put("odleglosc", meters.roundToInt()) })
            }
            buildJsonObject {
                put("trasa_typ", o.jsonObject.i("trasa_typ"))
                put("cena_typ", tariff(pts[0].first, pts[0].second).first)
                put("cena", roundUp(price + extra, pl.roundTo))
                put("w_tym_doplata", extra)
                put("dlugosc_trasy", meters.roundToInt())
                // Time is in seconds at 30 or 45 km/h: 3000 m at 30 km/h gives 3000 / 30 * 3.6 =
                // 360.
                put("czas", (meters / (if (fast) 45.0 else 30.0) * 3.6).roundToInt())
                if (o.jsonObject.i("czy_info_dla_punktow") == 1) put("info_dla_punktow", JsonArray(info))
                if (o.jsonObject.i("czy_trasa_geo") == 1) put("trasa_geo", polyline(pts.map { listOf(it.first, it.second) }))
            }
        })
        surchargesAndLists(pl, out)
        return ""
    }

    // The app joins the ids of the chosen surcharges with no separator: the longest id that fits is taken first.
    private fun pickSurcharges(pl: PriceList, ids: String): List<Surcharge> {
        val picked = mutableListOf<Surcharge>()
        var k = 0
        while (k < ids.length) {
            // With surcharges A, AA and B, "AAB" picks AA then B. A character that starts no id is
            // skipped.
            val s = pl.surcharges.filter { it.id.isNotEmpty() && ids.startsWith(it.id, k) }.maxByOrNull { it.id.length }
            if (s != null) picked.add(s)
            k += s?.id?.length ?: 1
        }
        return picked
    }

    private suspend fun xmap(call: ApplicationCall) {
        val p = call.request.queryParameters
        if (seed.mapKey.isNotEmpty() && p["key"] != seed.mapKey) return call.respondText("", status = HttpStatusCode.Forbidden)
        val result: List<JsonObject> = when (call.parameters["op"]) {
            "szukaj" -> {
                searches.add(p["szukaj"].orEmpty())
                val words = norm(p["szukaj"].orEmpty()).split(' ').filter { it.isNotEmpty() }
                val near = p["blisko"]?.split(",")?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }
                seed.places.filter { pl -> norm("${pl.name} ${pl.number} ${pl.street} ${pl.city} ${pl.district}").let { h -> words.all { it in h } } }
                    .sortedBy { if (near == null) 0.0 else distance(near[0] to near[1], it.lat to it.lng) }.take(10)
                    .map { pl ->
                        buildJsonObject {
                            put("ids", pl.id)
                            put("ids_info1", "${pl.name} ${pl.number}".trim())
                            put("ids_info2", listOf(pl.city, pl.district).filter { it.isNotEmpty() }.joinToString(", "))
                            put("typ", pl.type)
                            put("miejsce_typ", pl.placeType)
                        }
                    }
            }
            "obiekt" -> p["ids"].orEmpty().split(",").mapNotNull { id -> seed.places.firstOrNull { it.id == id } }.map { obj(it, null) }
            "reverse" -> {
                val at = (p["lat"]?.toDoubleOrNull() ?: 0.0) to (p["lng"]?.toDoubleOrNull() ?: 0.0)
                val byDistance = seed.places.map { it to distance(at, it.lat to it.lng) }.sortedBy { it.second }
                // The nearest place that is not a miasto within 1000 m wins. Otherwise the nearest
                // miasto within 20 km wins, and otherwise the list is empty.
                listOfNotNull(byDistance.firstOrNull { it.first.type != "miasto" && it.second < 1000 }
                    ?: byDistance.firstOrNull { it.first.type == "miasto" && it.second < 20000 }).map { obj(it.first, it.second) }
            }
            else -> return call.respondText("", status = HttpStatusCode.NotFound)
        }
        call.respondText(buildJsonObject { put("status", "ok"); put("wynik", JsonArray(result)) }.toString(), ContentType.Application.Json)
    }

    private fun obj(pl: Place, near: Double?) = buildJsonObject {
        put("typ", pl.type); put("miasto", pl.city); put("dzielnica", pl.district); put("wojewodztwo", pl.region)
        put("nazwa", pl.name); put("ulica", pl.street); put("nr", pl.number); put("lat", pl.lat); put("lng", pl.lng)
        put("flaga", if (pl.number.isNotEmpty()) "D" else ""); put("miejsce_typ", pl.placeType)
        if (near != null) put("blisko_odleglosc", near.roundToInt())
    }

    // get-app-info answers 303 with the parameters, get-app 304 with the file: the codes the app's loaders look for.
    private suspend fun update(call: ApplicationCall) {
        val current = versionCode(call.request.headers["version"].orEmpty())
        val latest = updates.keys.lastOrNull()
        if (latest != null) call.response.header("file-version", latest.toString())
        when (call.parameters["op"]) {
            "get-app-info" -> {
                call.response.header("new-version", if (latest != null && latest > current) "yes" else "no")
                val params = buildJsonObject {
                    put("minSdk", seed.minSdk); put("xMapKey", seed.mapKey); put("checkSignatureDownloadedApkFile", true)
                    put("customerServices", JsonArray(seed.customerServices))
                    put("history", JsonArray(seed.history))
                }
                call.respondText(params.toString(), ContentType.Application.Json, HttpStatusCode.SeeOther)
            }
            "get-app" -> {
                // When no update is stored or the app is not behind, get-app answers 204 with no
                // body or signature headers.
                if (latest == null || latest <= current) return call.respondText("", status = HttpStatusCode.NoContent)
                val apk = updates.getValue(latest)
                val sig = Signature.getInstance("SHA256withECDSA").apply { initSign(keys.private); update(apk) }.sign()
                // The size given to addUpdate is sent as-is, so it may differ from the bytes
                // actually served.
                call.response.header("file-size", (sizes[latest] ?: apk.size).toString())
                call.response.header("file-signature", Base64.getEncoder().encodeToString(sig))
                call.respondBytes(apk, ContentType.Application.OctetStream, HttpStatusCode.NotModified)
            }
            else -> call.respondText("", status = HttpStatusCode.NotFound)
        }
    }

    private suspend fun document(call: ApplicationCall, doc: Doc?) {
        if (doc == null) return call.respondText("", status = HttpStatusCode.NotFound)
        val acc = seed.accounts.firstOrNull { it.company == doc.konto }?.profile
        val r = doc.request
        val text = buildString {
            appendLine("${acc?.s("nazwa_firmy").orEmpty()}\n${if (doc.kind == "faktura") "Faktura" else "Paragon"} ${doc.number}  ${doc.issued.withNano(0)}")
            if (doc.kind == "faktura") appendLine("NIP nabywcy: ${r.s("nip")}")
            appendLine("Kurs: ${r.s("start_kursu")} - ${r.s("koniec_kursu")}, ${r.i("trasa_dlugosc") / 1000.0} km")
            (r["adresy"] as? JsonArray).orEmpty().forEach { appendLine("  ${it.jsonObject.s("adres")}") }
            (r["doplaty"] as? JsonArray).orEmpty().forEach { appendLine("Dopłata ${it.jsonObject.s("nazwa")}: ${it.jsonObject.d("cena")}") }
            appendLine("Pojazd: ${r.s("numer_boczny")} ${r.s("numer_rejestracyjny")}")
            appendLine("Razem: %.2f PLN".format(r.d("kwota")))
        }
        call.respondText(text, ContentType.Text.Plain.withParameter("charset", "utf-8"))
    }

    companion object {
        const val UNPAID = "anulowano"

        fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

        // "2025.2" -> 202502009, the app's version code layout (vvv rr bb c, c = 9 for a release).
        fun versionCode(name: String): Int {
            val p = name.split(".").map { it.toIntOrNull() ?: return 0 }
            return p[0] * 100000 + p.getOrElse(1) { 0 } * 1000 + p.getOrElse(2) { 0 } * 10 + 9
        }

        fun validNip(nip: String): Boolean {
            val d = nip.filter { it.isDigit() }.map { it - '0' }
            if (d.size != 10 || nip.any { !it.isDigit() && it != '-' }) return false
            // The first nine digits are weighted and the sum is taken mod 11. A remainder of 10
            // never equals a digit, so such numbers always fail.
            return intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7).withIndex().sumOf { it.value * d[it.index] } % 11 == d[9]
        }

        /**
         * For example, 12.301 with step 0.1 rounds up to 12.4. The 1e-9 keeps 12.3 at 12.3 despite
         * floating-point error in the division.
         */
        fun roundUp(x: Double, step: Double) = if (step > 0) round(ceil(x / step - 1e-9) * step * 100) / 100 else x

        fun distance(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
            val dLat = Math.toRadians(b.first - a.first)
            val dLng = Math.toRadians(b.second - a.second)
            val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLng / 2).pow(2)
            return 2 * 6371000 * asin(sqrt(h))
        }

        fun inside(lat: Double, lng: Double, area: List<List<Double>>): Boolean {
            var inside = false
            for (k in area.indices) {
                val (y1, x1) = area[k]
                val (y2, x2) = area[(k + 1) % area.size]
                // Ray casting with each vertex as [lat, lng]: every edge the eastward ray crosses
                // flips the result.
                if ((y1 > lat) != (y2 > lat) && lng < (x2 - x1) * (lat - y1) / (y2 - y1) + x1) inside = !inside
            }
            return inside
        }

        // Encoded polyline (1e-5 degrees, latitude first), as AppUiHelpers.decodePolyline reads it.
        fun polyline(points: List<List<Double>>) = buildString {
            var last = longArrayOf(0, 0)
            for (p in points) {
                val now = longArrayOf(Math.round(p[0] * 1e5), Math.round(p[1] * 1e5))
                for (i in 0..1) {
                    val d = now[i] - last[i]
                    // Zigzag sign folding: a negative delta d becomes -2d-1 and a positive one
                    // becomes 2d, before the value is cut into 5-bit chunks.
                    var v = if (d < 0) (d shl 1).inv() else d shl 1
                    while (v >= 0x20) { append(((0x20 or (v and 0x1f).toInt()) + 63).toChar()); v = v shr 5 }
                    append((v + 63).toInt().toChar())
                }
                last = now
            }
        }

        private fun norm(s: String) = Normalizer.normalize(s.lowercase().replace('ł', 'l'), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")
    }
}

private fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.contentOrNull ?: ""
private fun JsonObject.d(k: String) = (this[k] as? JsonPrimitive)?.doubleOrNull ?: 0.0
private fun JsonObject.i(k: String) = (this[k] as? JsonPrimitive)?.intOrNull ?: 0
private fun JsonObject.bool(k: String) = (this[k] as? JsonPrimitive)?.booleanOrNull ?: false

fun main(args: Array<String>) {
    // Arguments are read in pairs, as in "--port 8080". A trailing flag with no value maps to an
    // empty string.
    val opts = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
    val (seed, dir) = Seed.load(File(opts["seed"] ?: "stubs/standin/server/seed.json"))
    val server = StandInServer(seed, opts["host"] ?: "127.0.0.1", dir)
    val port = server.start(opts["port"]?.toIntOrNull() ?: 0)
    println("stand-in server http://${server.host}:$port")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
