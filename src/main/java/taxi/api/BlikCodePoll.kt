/*
 * Sends the BLIK payment-code request through sendWithRetry at most twice and returns the first
 * reply whose id matches the expected result id, or null otherwise. A reply with the wrong id is
 * logged and uses up an attempt.
 */
package taxi.api

import app.update.Analytics

/**
 * Poll BLIK payment code (up to 2 attempts).
 */
internal suspend fun TaxiApiClient.pollBlikCode(
    sender: BlikPaymentRequest2,
    origTag: String,
): BaseAccountRequest? {
    val attempts = 2
    val id       = "taksometr_kod_platnosci_blik_wynik"
    var i = 0
    while (i < attempts) {
        // The first attempt keeps the sender's current tag; the second becomes origTag-1 (for
        // example "abc" turns into "abc-1").
        if (i > 0) sender.tag = "$origTag-$i"
        val reply = sendWithRetry(sender, ResponseDecoder.ROUTE)
        if (reply != null) {
            if (id == reply.id) return reply
            val txt = "wrong ack.id $id<>${reply.id}"
            Analytics.log(Analytics.getInstance(), "xApi ERR", txt)
        }
        if (blocked) break
        ++i
    }
    return null
}
