package app.update

import app.logging.AppLog as Logger
import app.util.AppUtils
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import java.io.File
import java.io.FileInputStream
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Validates the cached update on construction and clears the cache when the cached version cannot
 * be trusted; afterwards cacheVersion is either 0 or a version whose final file passed the
 * signature check.
 */
class ApkUpdater(mViewModel: AppViewModel, cv: Int, idCustomer: String, sn: String) {

    val viewModel: AppViewModel = mViewModel
    val serialNumber: String = sn
    var cacheVersion: Int = cv
    var customerId: String = idCustomer
    var active: Boolean = true
    var latestVersion = 0
    val updateVersion get() = cacheVersion

    init {
        val ipm = "2025.2"

        val intPM = AppUtils.parseIntOrZero(ipm)
        // The final file for the running version is deleted, because installing it again would
        // bring nothing.
        val pmf = apkFile(intPM, true)
        if (pmf.exists()) try { pmf.delete() } catch (e: Exception) { }
        // Leftover ".new" files are downloads that never finished.
        removeStaleApks()

        // if app version is higher than final update - reset installed version
        if (cacheVersion < intPM) {
            cacheVersion = 0
        }

        // if final file is not exists in cache - reset installed version
        if (cacheVersion != 0 && !apkFile(cacheVersion, true).exists()) {
            cacheVersion = 0
        }

        if (cacheVersion != 0) try {
            val updateFile = apkFile(cacheVersion, true)
            val sigChar: String = signatureFile(cacheVersion).let {
                if (it.exists()) try { it.readText() } catch (e: Exception) { "" } else ""
            }
            // Throws on a missing or wrong signature, so a missing ".sig" file or a read failure,
            // which yield "", fails here when a public key is configured.
            verifySignature(updateFile, sigChar)
        } catch (e: Exception) {
            cacheVersion = 0
        }

        // Zero here means nothing in the cache is usable, so every "ralteRia_" file is removed,
        // including .sig files.
        if (cacheVersion == 0) clearCache()
    }

    /**
     * Only direct children of the cache directory are deleted; delete failures are ignored, and
     * cacheVersion is always reset.
     */
    fun clearCache() = File(viewModel.externalCacheDir.toString())
        .walk()
        .maxDepth(1)
        .filter { it.isFile && it.name.startsWith("ralteRia_") }
        .forEach {
            try {
                it.delete()
            } catch(e: Exception) {
            }
        }.also { cacheVersion = 0 }

    fun reset() = clearCache()

    fun removeStaleApks() = File(viewModel.externalCacheDir.toString())
        .walk()
        .maxDepth(1)
        .filter { it.isFile && it.name.startsWith("ralteRia_") && it.name.endsWith(".new") }
        .forEach {
            try {
                it.delete()
            } catch(e: Exception) {
            }
        }

    /**
     * With final set, the name is "ralteRia_<version>.apk"; otherwise it is
     * "ralteRia_<version>.new", the in-progress download name that removeStaleApks matches.
     */
    fun apkFile(version: Int, finalName: Boolean) = if (finalName) File(viewModel.externalCacheDir.toString() + "/ralteRia${"_"}${version}.apk")
    else File(viewModel.externalCacheDir.toString() + "/ralteRia${"_"}${version}${".new"}")

    fun signatureFile(version: Int) = File(viewModel.externalCacheDir.toString() + "/ralteRia${"_"}${version}${".sig"}")

    /** For callers naming the path with the update folder, which the mirror URLs already end in. */
    suspend fun <T : Any> fetchFromMirrors(path: String, handler: suspend (HttpResponse) -> T?): T? {
        var result: T? = null
        fetchFromMirrors(this, path.removePrefix("x-aktualizacja/")) { response -> handler(response)?.let { result = it; true } }
        return result
    }

    /** The updater's run (ApkDownloader's reports name it "UpdateRunnable"): one at a time. */
    var updateRun: Job? = null
        private set

    /**
     * Downloads the version the server's parameters bring through [UpdateAvailabilityCheck] when it is above the running
     * version and the one in the cache, and stores it as the service's creation does, so that the next start offers it.
     */
    fun startUpdateRun() {
        if (!active || updateRun?.isActive == true || latestVersion <= maxOf(AppUtils.parseIntOrZero("2025.2"), cacheVersion)) return
        updateRun = viewModel.mainScope.launch {
            if (withContext(Dispatchers.IO) { UpdateAvailabilityCheck(this@ApkUpdater).check() })
                viewModel.setLocalParameters(viewModel.currentParameters().copy(newVersion = updateVersion))
        }
    }

    suspend fun syncVersion() = withContext(Dispatchers.IO) {
        XTripCompanion(this@ApkUpdater)(this)
    }

    companion object {
        // tries each mirror in turn until the callback yields a result
        suspend fun fetchFromMirrors(
            updater: ApkUpdater,
            version: String,
            callback: suspend (HttpResponse) -> Boolean?,
        ): Boolean? {
            // Without expectSuccess, non-2xx responses (the 303 and get-app's 304) reach the
            // callback; one it declines, or a failed request, moves on to the next mirror.
            val client = HttpClient(OkHttp) { expectSuccess = false }
            var url = ""

            for (urlBase in UpdateConfig.mirrorUrls) try {
                url = urlBase + "/" + version + "/ralteRia.apk"
                val requestBuilder = HttpRequestBuilder()
                requestBuilder.url(url)
                requestBuilder.header("version", "2025.2")
                if (updater.serialNumber.isNotEmpty()) {
                    requestBuilder.header("serial-number", updater.serialNumber)
                }
                if (updater.customerId.isNotEmpty()) {
                    requestBuilder.header("customer", updater.customerId)
                }
                requestBuilder.method = HttpMethod.Get
                val statement = HttpStatement(requestBuilder, client)
                Logger.d("get [$url]")
                // The body is only readable inside execute, so the callback must consume it there;
                // a null result means "try the next mirror".
                val result = statement.execute { callback(it) }
                if (result != null) return result
            } catch (e: Throwable) {
                Logger.e("get [$url] - ${e.message}")
            }

            // Null when every mirror failed or the callback declined every response.
            return null
        }

        @Throws(Exception::class)
        fun verifySignature(file: File, signature: String) {
            // With no public key configured, verification is skipped entirely and any file passes.
            if (UpdateConfig.publicKey.isNotEmpty()) {
                if (signature.isEmpty()) throw Exception("File signature is empty")

                // Strips the PEM armour and line breaks so only the base64 DER body is left for
                // decoding.
                val publicKey = UpdateConfig.publicKey
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("\n", "")
                    .replace("\r", "")
                    .trim()
                val keyBytes = Base64.getDecoder().decode(publicKey)
                val spec = X509EncodedKeySpec(keyBytes)
                val keyFactory = KeyFactory.getInstance("EC")
                val key = keyFactory.generatePublic(spec)

                val signatureBytes = Base64.getDecoder().decode(signature.toByteArray(Charsets.UTF_8))
                val sig = Signature.getInstance("SHA256withECDSA")
                sig.initVerify(key)

                val stream = FileInputStream(file)
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream, which stops the loop; the stream is never
                // closed here.
                while (stream.read(buffer).also { len = it } > 0) {
                    sig.update(buffer, 0, len)
                }

                if (!sig.verify(signatureBytes)) throw Exception("Wrong file signature")
            }
        }
    }

    suspend fun fetchRemoteParameters() = syncVersion()
}
