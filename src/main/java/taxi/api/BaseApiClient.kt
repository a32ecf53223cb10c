/*
 * Sends signed JSON requests as HTTP POSTs to the URL in `command` and retries once when the
 * server answers with a CRC error. `sendWithRetry` calls `sendAndReceive`, which opens a
 * short-lived OkHttp client, signs the request through `buildSignedRequest` inside the request
 * builder, logs the exchange and decodes the reply. The reply is decoded twice: first to check for
 * `ERR_CRC`, then through the caller's parser. `lastError` links the calls, because an `ERR_CRC`
 * reply stores its session there and every later signing sends and hashes it.
 */
package taxi.api

import app.update.Analytics
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseApiClient(
    val command: String,
    var session: String,
    var driverUid: String,
    val lowerCaseHash: Boolean
) {
    /**
     * Cleared at the start of each `sendWithRetry` and set only when both attempts come back as
     * CRC errors.
     */
    var blocked = false
    val requestCounter = AtomicInteger(1)
    /**
     * Starts empty and is overwritten by the session of each `ERR_CRC` reply; it goes out as
     * `request.session` and inside the hash, so the retry is signed with the new value.
     */
    var lastError: String = ""

    // Serializes the request with an empty CRC, signs that JSON with MD5 and serializes it again with the CRC set
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun buildSignedRequest(request: BaseRequest): String {
        request.account = session
        request.session = lastError
        // The CRC must be blank for the first encoding, so the hash covers the payload without its
        // own signature.
        request.crc = ""
        val json = Md5Util.json
        val payload = json.encodeToString(BaseRequest.serializer(), request)
        // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 yields a
        // 32-character string.
        val hash1 = Md5Util.md5("$session|$driverUid|$lastError|$payload").joinToString("") { "%02x".format(it) }
        // If `lowerCaseHash` is set, the CRC is a second MD5 over "driverUid|hash"; otherwise it
        // is the first hash in upper case.
        if (lowerCaseHash) {
            val hashLower = hash1.lowercase()
            request.crc = Md5Util.md5("$driverUid|$hashLower").joinToString("") { "%02x".format(it) }.lowercase()
        } else {
            request.crc = hash1.uppercase()
        }
        // The second encoding is the body actually sent: the same fields, now with the CRC filled
        // in.
        return json.encodeToString(BaseRequest.serializer(), request)
    }

    // A CRC error stores the session sent by the server; the request is then sent once more
    suspend fun sendWithRetry(
        request: BaseRequest,
        parser: (String) -> ImageBase?
    ): ImageBase? {
        blocked = false
        return sendAndReceive(request, parser).let { result ->
            if (!result.isCRCError) {
                result.message
            } else {
                // This second call is signed again, with the `lastError` stored by the first
                // reply. A failure that is not a CRC error returns null without a retry.
                sendAndReceive(request, parser).let { retryResult ->
                    if (!retryResult.isCRCError) {
                        retryResult.message
                    } else {
                        // Two CRC errors in a row mark the client blocked and give no message.
                        blocked = true
                        null
                    }
                }
            }
        }
    }

    suspend fun sendAndReceive(
        request: BaseRequest,
        parser: (String) -> ImageBase?
    ): NetResult<ImageBase> {
        // A new client per call is closed by `use` when the exchange ends, whether or not an error
        // occurred.
        val client = HttpClient(OkHttp) {
            install(HttpTimeout) {
                // Both timeouts are 10 seconds, and a timeout lands in the catch below as a plain
                // failure.
                requestTimeoutMillis = 10000L
                connectTimeoutMillis = 10000L
            }
        }

        return client.use { httpClient ->
            try {
                val response = httpClient.post(command) {
                    // Signing happens inside the builder, so each send hashes the current
                    // `lastError`.
                    val payload = buildSignedRequest(request)
                    setBody(payload)
                    "send: ${this.url}".let {
                        Analytics.log(Analytics.getInstance(), "xApi", it)
                    }
                }
                // A non-200 status counts as an ordinary failure, not a CRC error, so
                // `sendWithRetry` does not retry it.
                if (response.status != HttpStatusCode.OK) {
                    "recv response.status=${response.status}".let {
                        Analytics.log(Analytics.getInstance(), "xApi", it)
                    }
                    return@use NetResult(null, false)
                }
                val body = response.bodyAsText(Charsets.UTF_8)
                "recv: ${body.length} chars".let {
                    Analytics.log(Analytics.getInstance(), "xApi", it)
                }
                if (body.isEmpty()) {
                    return@use NetResult(null, false)
                }
                // The first decode only reads `id` and `session`; if the body is not valid JSON,
                // the thrown error is caught below.
                val simple = Md5Util.json.decodeFromString(ApiTestErrCrcSerializer, body)
                if (simple.id == "ERR_CRC") {
                    lastError = simple.session
                    return@use NetResult(null, true)
                } else {
                    val parsed = parser(body)
                    // The parser may return null, which then reaches the caller as a null message.
                    return@use NetResult(parsed, false)
                }
            } catch (e: Throwable) {
                "recv error:${e.message}".let {
                    // Every Throwable, from signing, network or parsing, is only logged here.
                    Analytics.log(Analytics.getInstance(), "xApi ERR", it)
                }
            }
            // Reached only after a caught error: no message and no CRC flag.
            NetResult(null, false)
        }
    }
}
