/*
 * Wraps two TaxiApiClient calls as suspend function objects that take a CoroutineScope, so either
 * can be passed as a coroutine's block. Each ignores the scope, forwards its request and tag, and
 * casts the reply to the type its caller expects.
 */
package taxi.api

import kotlinx.coroutines.CoroutineScope

/** BLIK payment registration as the block the registering coroutine runs: the server's reply, or null. */
class BlikResultRetry(private val client: TaxiApiClient, private val request: BlikPaymentRequest, private val tag: String) :
    suspend (CoroutineScope) -> VehicleInfo? {
    override suspend fun invoke(scope: CoroutineScope) = client.blikResultRetry(request, tag) as VehicleInfo?
}

/** The customer's BLIK code for a registered payment, as the block the registering coroutine runs. */
class BlikCodePoll(private val client: TaxiApiClient, private val request: BlikPaymentRequest2, private val tag: String) :
    suspend (CoroutineScope) -> TaxiStop? {
    override suspend fun invoke(scope: CoroutineScope) = client.pollBlikCode(request, tag) as TaxiStop?
}
