/*
 * Requests a rate quote result at most twice and returns the first response whose id matches the
 * expected acknowledgement. A mismatched id is logged, and a blocked client or exhausted tries
 * give null.
 */
package taxi.api

import app.update.Analytics

internal suspend fun PricingApiClient.rateQuoteRetry(value: PricingRequest, tag: String): BaseResponse? {
  val retries = 2
  var counter = 0
  val expectedId = "wycena_kursu_wynik"
  while (counter < retries) {
    if (counter > 0) {
      val retryTag = "$tag-$counter"
      value.tag = retryTag
    }
    val response = sendWithRetry(value, TaxiRequestType.RateQuote)
    if (response != null) {
      val ack = response.id
      if (expectedId == ack) return response
      Analytics.log(Analytics.getInstance(), "xApi ERR", "wrong ack.id $expectedId<>$ack")
    }
    if (blocked) return null
    counter++
    if (counter >= retries) return null
  }
  return null
}
