/*
 * Registers a trip's payment. It marks the owner as registering, then sends a request built from
 * the trip, the API client and the stored profile on the IO dispatcher. From the reply it sets the
 * owner's status, message and ticket code, and returns whether registration succeeded.
 */
package app.update

import taxi.api.BlikPaymentRequest
import taxi.api.BlikResultRetry
import taxi.api.VehicleInfo as CustomerRegistrationResult
import taxi.api.PaymentStatus2
import ralteria.commonModels.XTrip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterCustomerCoroutine(private val trip: XTrip, private val owner: PaymentStatusChecker) {
        suspend operator fun invoke(scope: CoroutineScope) : Boolean {
        val attempt = owner.counter.addAndGet(1)
        owner.setStatus(PaymentStatus2.Registering)
        owner.setMessage("")
        owner.ticketCode = ""

        val viewModel = owner.viewModel
        val apiClient = viewModel.apiClient()
        val stored = viewModel.store.load()

        // The attempt number keeps each order ID distinct across retries; for example, trip "T7"
        // on its third attempt gives "T7-3".
        val orderId = "${trip.uidTrip}-$attempt"
        val price = (trip.getTotalPrice())
        val request = BlikPaymentRequest(
            orderId,
            apiClient.firmId,
            stored.profile.code,
            price)
        var sessionId = request.requestId
        if (sessionId.isEmpty()) sessionId = apiClient.requestCounter.incrementAndGet().toString()
        request.applyRequestId(sessionId)

        val response: CustomerRegistrationResult? = withContext(Dispatchers.IO) {
            BlikResultRetry(apiClient, request, sessionId)(this)
        }

        // An empty make marks success, and the color becomes the ticket code that
        // RegisterSerialCoroutine later sends.
        if (response != null && response.make.length <= 0) {
            owner.setStatus(PaymentStatus2.Registered)
            owner.setMessage("")
            owner.ticketCode = response.color
            return true
        }

        owner.setStatus(PaymentStatus2.Error)
        owner.setMessage("${response?.model ?: "Brak odpowiedzi"}")
        return false
    }
}
