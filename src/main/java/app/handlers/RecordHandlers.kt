// What RequestRouter does with each of the terminal's requests, and the X-Panel server that hands them to it.
package app.handlers

import app.core.Engine
import app.model.serial.*
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.ktor.websocket.close
import app.update.PaymentStatusChecker
import androidx.compose.runtime.derivedStateOf
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XDriver
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XTrip
import taxi.api.*

/** Starts the server the terminal connects to at ws://host:[port]/; the hub's scope is its application. */
fun ConnectionHub.start(port: Int) = embeddedServer(CIO, port = port) {
    // The hub's scope is set when the server's module runs, so it is unset until start is called.
    scope = this
    // Ktor requires the WebSockets plugin to be installed before a webSocket route is declared.
    install(WebSockets)
    // Every connection gets a fresh IncomingFrameHandler bound to this hub.
    routing { webSocket("/") { IncomingFrameHandler(this@start)(this) } }
}.start()

/** Hands the terminal's reply to the request waiting on it; a second reply finds the channel full and is dropped. */
internal fun Channel<BaseRecord>.c(reply: BaseRecord) = trySend(reply)

/** Closes every terminal's socket. */
suspend fun ConnectionHub.doClose() = sessions.values.forEach { it.session.close() }

internal fun PaymentStatusChecker.status() = status
/**
 * Each read of this property builds a new derived state.
 */
internal val PaymentStatusChecker.errorMessage get() = derivedStateOf { message }

/** The account's setting: a customer's number may be kept from the driver only where the company's server sends the SMS. */
internal val LoginResult.config get() = driver
internal val XDriver.allowSecretPhoneNumber get() = sendSmsViaXFirma

/** XPanelGetInfo: the driver, the price list and the surcharges the app holds. */
internal suspend fun request(record: XPanelGetInfo, next: SessionSender, context: ConnectionHub) = with(context.engine.viewModel as AppViewModel) {
    // The cast can't check element types, so a wrong element would fail only where it is used.
    @Suppress("UNCHECKED_CAST")
    next.sendMessage(XPanelGetInfoAck(XPanelResult.Ok, accountModel.state().driver, timerModel.getUiState(), timerModel.mainState.value as List<XSurcharge>), record)
}

/** XPanelAcceptedPrice: the customer accepted the prices offered (XPanelPriceToAccept's uidPrices, the order's request id). */
internal suspend fun action(record: CounterRecord, next: SessionSender, context: ConnectionHub) = with(context.engine) {
    val appViewModel = viewModel as AppViewModel
    val trip = appViewModel.currentTrip()
    // The order's request id must match the record's label; on a mismatch the trip stays untouched
    // and the answer is WrongUID.
    val ack = if (appViewModel.order.requestId != record.label) XPanelAck(XPanelResult.WrongUID) else {
        // The acceptance is stored first and then pushed to the terminal, so the terminal sees the
        // updated trip.
        appViewModel.updateTrip(trip.copy(priceAcceptedByCustomer = true))
        onTripChanged(false)
        XPanelAck()
    }
    next.sendMessage(ack, record)
}

/** The checks every trip request starts with; null when the request may go on. */
private fun AppViewModel.refusal(uidTrip: String, needsBlik: Boolean): XPanelAck? {
    val trip = currentTrip()
    // The checks run in this order, so a trip with no start date and a wrong uid gets WrongPage.
    return if (!trip.hasStartTripDate()) XPanelAck(XPanelResult.WrongPage)
    else if (trip.uidTrip != uidTrip) XPanelAck(XPanelResult.WrongUID)
    else if (needsBlik && !trip.blikPaymentAvailable) XPanelAck(XPanelResult.Error) else null
}

/**
 * Marks the BLIK payment as failed and returns its message; a null text falls back to the fixed
 * "Brak odpowiedzi".
 */
private fun failed(blik: PaymentStatusChecker, text: String?): XPanelAck {
    blik.status = PaymentStatus2.Error
    blik.message = text ?: "Brak odpowiedzi"
    return XPanelAck(XPanelResult.Error, blik.message)
}

/** XPanelInvoiceSendTo: the trip's invoice goes to the customer's e-mail and phone through the company's server. */
internal suspend fun Engine.handleTagged(record: XPanelInvoiceSendTo): XPanelAck {
    val appViewModel = viewModel as AppViewModel
    appViewModel.refusal(record.uidTrip, false)?.let { return it }
    // Without an invoice id, the answer is Error before anything is changed.
    if (appViewModel.currentTrip().invoice?.idInvoice.isNullOrEmpty()) return XPanelAck(XPanelResult.Error)
    // Email and phone are stored and shown before the server call, so they stay even if sending
    // fails.
    appViewModel.updateTrip(appViewModel.currentTrip().copy(customerEmail = record.email, customerPhoneNumber = record.phone))
    onTripChanged(false)
    // An empty title means success; otherwise the summary is the error text.
    val reply = appViewModel.xFirma().startPayment(appViewModel.accountModel.state(), appViewModel.currentTrip()) as SendDocumentResult?
    return if (reply != null && reply.title.isEmpty()) XPanelAck() else XPanelAck(XPanelResult.Error, reply?.summary ?: "Brak odpowiedzi")
}

/** XPanelBlikNewTransaction: registers a BLIK payment of the trip's total; its token waits for the customer's code. */
internal suspend fun Engine.handlePath(record: XPanelBlikNewTransaction): XPanelAck {
    val appViewModel = viewModel as AppViewModel
    appViewModel.refusal(record.uidTrip, true)?.let { return it }
    val blik = appViewModel.blikPayment()
    // The state is reset before the request, so a ticket code from an earlier transaction can't
    // reach handleAddress's empty check.
    blik.status = PaymentStatus2.SmsSent
    blik.message = ""
    blik.ticketCode = ""
    val trip = appViewModel.currentTrip()
    val api = appViewModel.xFirma()
    // The transaction id is uidTrip-counter: trip "T1" with the counter at 2 gives "T1-3"; the
    // counter advances even when the request fails.
    val request = BlikPaymentRequest("${trip.uidTrip}-${blik.counter.addAndGet(1)}", api.firmId, appViewModel.accountModel.state().driver.idDriver, trip.getTotalPrice())
    // The tag comes from the API-wide request counter.
    request.tag = api.requestCounter.incrementAndGet().toString()
    // The blocking server call runs on the IO dispatcher.
    val reply = withContext(Dispatchers.IO) { api.blikResultRetry(request, request.tag) } as XFirmaTaksometrNowaPlatnoscBlikWynik?
    if (reply == null || reply.make.isNotEmpty()) return failed(blik, reply?.model)
    blik.status = PaymentStatus2.Registered
    // The ticket code is stored only after a successful registration.
    blik.ticketCode = reply.color
    return XPanelAck()
}

/** XPanelBlikCode: sends the customer's BLIK code for the registered payment, then follows its status. */
internal suspend fun Engine.handleAddress(record: XPanelBlikCode): XPanelAck {
    val appViewModel = viewModel as AppViewModel
    appViewModel.refusal(record.uidTrip, true)?.let { return it }
    val blik = appViewModel.blikPayment()
    // A code can only follow a payment registered by handlePath.
    if (blik.ticketCode.isEmpty()) return XPanelAck(XPanelResult.Error)
    val api = appViewModel.xFirma()
    val request = BlikPaymentRequest2(api.firmId, appViewModel.accountModel.state().driver.idDriver, blik.ticketCode, record.blikCode)
    request.tag = api.requestCounter.incrementAndGet().toString()
    val reply = withContext(Dispatchers.IO) { api.pollBlikCode(request, request.tag) } as TaxiStop?
    if (reply == null || reply.stopName.isNotEmpty()) return failed(blik, reply?.stopCode)
    // Once the code is accepted, checkBlikPayment follows the payment's status.
    appViewModel.checkBlikPayment()
    return XPanelAck()
}

/** XPanelBlikCancel: stops the trip's BLIK payment and answers once it has stopped. */
internal suspend fun handleNameRecord(record: NameRecord, next: SessionSender, context: ConnectionHub) {
    val appViewModel = context.engine.viewModel as AppViewModel
    // The record's name is checked as the trip's uid, and finishPayment runs only when every check
    // passes.
    val ack = appViewModel.refusal(record.name, true) ?: XPanelAck().also { appViewModel.blikPayment().finishPayment() }
    next.sendMessage(ack, record)
}

/** Shows the changed trip on the terminal, without waiting for its answer; a terminal that gives none is dropped. */
internal fun Engine.onTripChanged(runAndSkip: Boolean) {
    val appViewModel = viewModel as AppViewModel
    val hub = appViewModel.connection.hub as ConnectionHub
    // The trip is read before the launch, so the terminal gets the trip as it was at call time.
    val trip: XTrip = appViewModel.currentTrip()
    appViewModel.appScope.launch {
        // An ended trip is sent as XPanelTripEnded, otherwise as XPanelTripMessage; a null answer
        // calls closeAccepted.
        if (RequestAsync(hub, if (trip.endTripDate != null) XPanelTripEnded(trip) else XPanelTripMessage(trip))(this) == null) hub.closeAccepted()
    }
}

/** Sends [request] to the terminals and waits for the first answer; null when none is connected or none answers in time. */
suspend fun ConnectionHub.sendWaitFor(request: BaseRecord) = RequestWithTimeout(this, request)()
