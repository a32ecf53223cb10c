package taxi.api

import app.update.Analytics

/**
 * Sends a driver SMS request and waits for its acknowledgement.
 *
 * @param connectionItem Request to send.
 * @param requestTag Tag to identify the request when retrying.
 * @return Acknowledgement when its id matches, otherwise null.
 */
internal suspend fun TaxiApiClient.smsSendRequest(connectionItem: DriverSmsRequest, requestTag: String): XAck? {
    val expectedId = "taksometr_wyslij_sms_wynik"
    var attempt = 0
    // At most two sends; the second goes out with the tag suffixed "-1" so it is told apart from
    // the first.
    while (attempt < 2) {
        if (attempt > 0) connectionItem.tag = "$requestTag-$attempt"
        val rawAck = sendWithRetry(connectionItem, ResponseDecoder.CANCEL)
        val ack = rawAck as XAck?
        if (ack != null && ack.id == expectedId) {
            return ack
        }
        // A reply with another id is reported to analytics and the request is tried again, not
        // returned.
        if (ack != null) Analytics.log(Analytics.getInstance(), "xApi ERR", "wrong ack.id $expectedId<>${ack.id}")
        // Once the client is blocked, no retry is made and the caller gets null.
        if (blocked) return null
        attempt += 1
    }
    return null
}

/** Sends the SMS through the company ("taksometr_wyslij_sms"). */
internal suspend fun SendSmsWithRetry(client: TaxiApiClient, request: DriverSmsRequest, tag: String) =
    client.smsSendRequest(request, tag) as PlaceInfo?
