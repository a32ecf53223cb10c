/*
 * Sends mdr through sendWithRetry at most twice and returns the response only when its account
 * equals drogomierz_cennik_wynik. A mismatch is logged, a null response is retried without
 * logging, and null is returned after both attempts or as soon as blocked is set.
 */
package taxi.api

import app.update.Analytics

suspend fun TaxiRequestClient.requestPriceListAck(mdr: PriceListRequest, idSuper: String): BaseAccountRequest? {
    val expectedId = "drogomierz_cennik_wynik"

    fun log(it: String) {
        Analytics.log(Analytics.getInstance(), "xApi ERR", it)
    }
    var count = 0
    val max = 2
    while (count < max) {
        // repeated attempts carry the attempt number in the tag
        if (count > 0)
            // The second attempt is tagged "$idSuper-1", and mdr keeps that tag after the function
            // returns.
            mdr.tag = "$idSuper-$count"
        val response = sendWithRetry(mdr, ResponseDecoder.SYNC) as BaseAccountRequest?
        if (response != null) {
            if (expectedId == response.account)
                return response
            log("wrong ack.id $expectedId<>${response.account}")
        }
        if (blocked) break
        ++count
    }
    return null
}
