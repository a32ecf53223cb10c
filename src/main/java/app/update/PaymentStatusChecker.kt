package app.update

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.PaymentStatus2
import taxi.api.LoginRequest2
import taxi.api.PaymentMethodInfo
import taxi.api.pollBlikStatus
import kotlinx.coroutines.coroutineScope
import ralteria.commonModels.XTrip

/**
 * Payment status + polling state holder.
 */
class PaymentStatusChecker(val viewModel: AppViewModel) {

    /** Set by [finishPayment] to stop the poll, reset on each run. */
    private var stopRequested: Boolean = false

    /** True while a poll is in flight. */
    private var running: Boolean = false

    var status by mutableStateOf(PaymentStatus2.Unknown)

    /** User-visible text for the current status, may be blank. */
    var message by mutableStateOf("")

    var ticketCode: String = ""

    val counter: AtomicInteger = AtomicInteger(0)

    /**
     * Polls the payment server for transaction status. Returns true if paid,
     * false otherwise. Suspends until a final status. Re-entrancy is blocked via [running].
     */
    suspend fun pollPayment(): Boolean {

        // A second concurrent call returns false at once instead of polling twice.
        if (running) return false

        // No ticket means nothing to poll, so it reports not paid.
        if (ticketCode.isEmpty()) return false

        running = true
        try {
        status = PaymentStatus2.Registered
        message = ""
        stopRequested = false

        // number of missing or invalid responses so far
        var pollUse = 0

        // Loops every 2 s until paid, canceled, failed, stopped, or more than three bad responses.
        while (true) {

            val response = viewModel.taxiApi().pollBlikStatus(
                LoginRequest2(viewModel.taxiApi().firmId, viewModel.accountModel.state().driver.idDriver, ticketCode).apply { tag = ticketCode },
                ticketCode
            ) as PaymentMethodInfo?

            // valid response
            if (response != null && response.cardNumber.isEmpty()) {

                // A valid response with an in-progress status keeps polling;
                // it does not reset the failure count.
                status = response.type
                message = ""

                if (status == PaymentStatus2.Paid) {
                    return true
                }

                if (status == PaymentStatus2.Canceled) {
                    return false
                }

                if (!isInProgress) {
                    return false
                }
            }
            // no valid response: give up after three retries
            else if (++pollUse > 3) {
                status = PaymentStatus2.Error
                message = response?.cardHolder ?: "Brak odpowiedzi"
                return false
            }

            // Stop is checked after each response, so finishPayment waits at most one request plus
            // this check.
            if (stopRequested) {
                status = PaymentStatus2.Canceled
                message = ""
                return false
            }

            delay(2_000)
        }
        } finally {
            running = false
        }
    }

    /** Returns true if a payment is in progress. */
    val isInProgress: Boolean
        get() = when (status) {
            PaymentStatus2.Registered,
            PaymentStatus2.SmsWait,
            PaymentStatus2.SmsSent -> true

            PaymentStatus2.Canceled,
            PaymentStatus2.Paid,
            PaymentStatus2.Error,
            PaymentStatus2.Unknown -> false
        }

    /** Returns true if the payment failed. */
    val isFailed: Boolean
        get() = status === PaymentStatus2.Error || status === PaymentStatus2.Canceled

    /** Gently stops an in-progress payment and returns (suspends until it stops). */
    suspend fun finishPayment() {
        // there's nothing to do if payment is not in progress
        if (!isInProgress) {
            return
        }
        // The running poll sees the flag on its next pass and clears running.
        stopRequested = true
        while (running) {
            delay(100)
        }
        // A poll that ended Paid, Error or Canceled keeps that result.
        if (status != PaymentStatus2.Paid && !isFailed) {
            status = PaymentStatus2.Canceled
            message = ""
        }
    }

    /** Resets payment state; ignored while a poll is in flight. */
    fun reset() {
        // Leaves state untouched so an active poll keeps its ticket.
        if (running) {
            return
        }
        status = PaymentStatus2.Unknown
        message = ""
        ticketCode = ""
    }

    /** Registers the BLIK payment of [trip]: true when the server took it. */
    suspend fun load(trip: XTrip): Boolean = coroutineScope { RegisterCustomerCoroutine(trip, this@PaymentStatusChecker)(this) }
}
