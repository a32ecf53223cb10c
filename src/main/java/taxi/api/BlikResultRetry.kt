/*
 * Asks for a BLIK payment result at most twice and returns the first response acknowledged with
 * the expected id; it returns null once both tries fail or the client reports blocked.
 */
package taxi.api

import app.update.Analytics

internal suspend fun TaxiApiClient.blikResultRetry(
  value: BlikPaymentRequest,
  tag: String
): BaseResponse? {
  val retries = 2
  var counter = 0
  val expectedId = "taksometr_nowa_platnosc_blik_wynik"
  while (counter < retries) {
    if (counter > 0) {
      // With tag "T", the second attempt sends "T-1".
      val retryTag = "$tag-$counter"
      value.tag = retryTag
    }
    val response = sendWithRetry(value, TaxiRequestType.BlikPaymentResult)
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
