/*
 * Sends a serial number with the owner's ticket code on the IO dispatcher, sets the owner's status
 * and message from the reply, and returns true only on success.
 */
package app.update

import taxi.api.BlikCodePoll
import taxi.api.BlikPaymentRequest2
import taxi.api.PaymentStatus2
import taxi.api.TaxiStop as SerialRegistrationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterSerialCoroutine(private val owner: PaymentStatusChecker, private val serial: String) {
        suspend operator fun invoke(scope: CoroutineScope) : Boolean {
        owner.setStatus(PaymentStatus2.Registered)
        owner.setMessage("")

        val viewModel = owner.viewModel
        val apiClient = viewModel.apiClient()
        val stored = viewModel.store.load()
        // RegisterCustomerCoroutine clears this value and sets it only on success, so that run has
        // to come first.
        val ticketCode = owner.ticketCode
        val request = BlikPaymentRequest2(
            apiClient.firmId,
            stored.profile.code,
            ticketCode,
            serial)
        var sessionId = request.requestId

        // When the request carries no ID, this falls back to the client's shared request counter.
        if (sessionId.isEmpty()) sessionId = apiClient.requestCounter.incrementAndGet().toString()
        request.applyRequestId(sessionId)

        val response: SerialRegistrationResult? = withContext(Dispatchers.IO) {
            BlikCodePoll(apiClient, request, sessionId)(this)
        }

        // An empty stopName marks success. Otherwise the message becomes the stopCode, or the
        // fallback text when no reply came.
        if (response != null && response.stopName.length <= 0) {
            owner.setStatus(PaymentStatus2.Registered)
            owner.setMessage("")
            return true
        }

        owner.setStatus(PaymentStatus2.Error)
        owner.setMessage("${response?.stopCode ?: "Brak odpowiedzi"}")
        return false
    }
}
