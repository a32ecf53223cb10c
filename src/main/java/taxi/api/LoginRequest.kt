package taxi.api

import app.update.Analytics

/**
 * Sends a login request and waits for its acknowledgement.
 *
 * @param connectionItem Request to send.
 * @param requestTag Tag to identify the request when retrying.
 * @return Acknowledgement when its id matches, otherwise null.
 */
internal suspend fun TaxiApiClient.loginRequest(connectionItem: LoginRequest3, requestTag: String): XAck? {
    val expectedId = "taksometr_logowanie_wynik"
    var attempt = 0
    // At most two sends; the second goes out with the tag suffixed "-1" so the server can tell
    // retries apart.
    while (attempt < 2) {
        if (attempt > 0) connectionItem.tag = "$requestTag-$attempt"
        val rawAck = sendWithRetry(connectionItem, ResponseDecoder.STATUS)
        val ack = rawAck as XAck?
        if (ack != null && ack.id == expectedId) {
            return ack
        }
        // A mismatched id is reported to analytics and retried rather than returned.
        if (ack != null) Analytics.log(Analytics.getInstance(), "xApi ERR", "wrong ack.id $expectedId<>${ack.id}")
        // A blocked client stops retrying and returns null.
        if (blocked) return null
        attempt += 1
    }
    return null
}
