/*
 * Driver-side API client with three calls. logIn sends credentials, builds an XDriver from the
 * reply and maps the reply's error text to an account result. sendRateQuote posts a price request,
 * and startPayment posts a client transaction for an invoiced trip. Each request uses its own tag
 * as request id or, if the tag is empty, the next counter value, and runs network work on
 * Dispatchers.IO. logIn sets session and driverUid, and the other calls need the LoginResult it
 * returns.
 */
package taxi.api

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import taxi.config.DemoCompanies
import ralteria.commonModels.DateTime
import ralteria.commonModels.Address
import ralteria.commonModels.XDriver
import ralteria.commonModels.XTrip

class TaxiApiClient(
  host: String, p: String, fd: String, isWideLoggerOn: Boolean
) : BaseApiClient(host, p, fd, isWideLoggerOn) {

  var firmId = ""

  var sessionGuidWithHyphens = ""

  @JvmName("sendRequest") // the name its saved frame, ContinuationStateO, resumes it by
  internal suspend fun logIn(
    company: String, uuid: String, password: String, cid: String,
    contactType: SignInType
  ): LoginResult {
    session = company
    driverUid = uuid
    // An empty cid sends an empty guid rather than a bare prefix.
    val guid = if (cid.isEmpty()) "" else "ralteria@$cid"
    val value0 = LoginRequest3(firmId, guid, password, contactType)
    val requestId = value0.tag
      .ifEmpty { requestCounter.incrementAndGet().toString() }
    value0.tag = requestId
    val response = withContext(Dispatchers.IO) { loginRequest(value0, requestId) as RideInfo? }
    if (response == null) {
      // No response at all means WrongUser when the client is blocked, otherwise NoService.
      val s = if (blocked) AccountResult.WrongUser else AccountResult.NoService
      return LoginResult(s)
    }
    // дата в формате год-месяц-день, действует до конца этого дня
    val v1 = response.paidUntil
    // The value must split into exactly three integer parts. Four or more parts (limit 4), fewer
    // parts, or a non-numeric part all give null.
    val x = if (v1.isEmpty()) null else {
      val x1 = v1.split("-", limit = 4)
      if (x1.size != 3) null
      else try {
        DateTime(x1[0].toInt(), x1[1].toInt(), x1[2].toInt())
      } catch (e: Exception) {
        null
      }
    }
    // One day is added because the date is valid through its end, so v3 is the first day it no
    // longer holds.
    val v3 = x?.let { DateTime(it.value.plusDays(1)) }
    val paymentStatus = response.paymentStatus.toPaymentStatus()
    val isDemo = DemoCompanies.codes.contains(company)
    val driver = XDriver(
      response.idCompany,
      response.fullCompanyName,
      response.companyName,
      response.idDriver,
      response.driverName,
      response.xTaxiIdCompany,
      response.xTaxiFeatures,
      response.carRegistrationNumber,
      response.licenceNumber,
      response.carSideNumber,
      response.phoneNumber,
      response.logoURL,
      response.blikPaymentAvailable,
      response.invoiceAvailable,
      response.finishWithoutReceipt,
      response.finishInXTerminal,
      response.issueReceiptWhenOrderFromOPST,
      response.useRalteRia,
      response.useXDrogomierz,
      response.useChooseCar,
      response.sendSmsViaXFirma,
      response.sendSMSWhenStartTrip,
      v3, response.paymentUrl, paymentStatus, false, isDemo,
      response.idCar, response.tags
    )
    val result = LoginResult(AccountResult.Ok, driver)
    // The driver is built before this check even when an error comes back. "zla_wersja" maps to
    // WrongApp, any other non-empty error to WrongDevice, and only an empty error keeps Ok with
    // the driver.
    when (response.error) {
      "brak_platnosci" -> return LoginResult.copyWithout(result)
      "zla_wersja" -> return LoginResult(AccountResult.WrongApp)
      else -> {
        if (response.error.isNotEmpty()) return LoginResult(AccountResult.WrongDevice)
      }
    }
    return result
  }

  suspend fun sendRateQuote(
    login: LoginResult, addresses: List<Address>, rateItems: List<RateItem>,
    flgL: Boolean, flgT: Boolean
  ) {
    // Without an Ok login, nothing is sent.
    if (login.status != AccountResult.Ok) return
    // в запросе всегда не меньше двух позиций тарифа
    val rates = ArrayList<RateItem>()
    if (rateItems.isEmpty()) {
      rates.add(RateItem())
      rates.add(RateItem())
    } else {
      rates.addAll(rateItems)
      if (rates.size == 1) rates.add(RateItem())
    }
    val driver = login.driver
    val r0 = rates[0]
    val r1 = rates[1]
    val addr = ArrayList<RateAddress>(addresses.size)
    // map is used only for its side effect, and addr keeps the input order.
    addresses.map { address ->
      val p = address.location
      addr.add(RateAddress(address.formatAddress(), p.longitude, p.latitude))
    }
    val rateRequest = RateQuoteRequest(
      firmId, driver.idDriver, r0.cena, r0.dlugoscTrasy, r0.czas,
      r1.cena, r1.dlugoscTrasy, r1.czas, addr, flgL, flgT, driver.idCar
    )
    val requestId = rateRequest.tag.ifEmpty { requestCounter.incrementAndGet().toString() }
    rateRequest.tag = requestId
    withContext(Dispatchers.IO) { priceInfoRequest(rateRequest, requestId) }
  }

  suspend fun startPayment(login: LoginResult, trip: XTrip): Any? {
    val ir = trip.invoice
    // A trip without an invoice, or with an empty nip, returns null without any request.
    if (ir == null || ir.nip.isEmpty()) return null
    // The GUID is created once per client and reused for every later payment.
    if (sessionGuidWithHyphens.isEmpty())
      sessionGuidWithHyphens = UUID.randomUUID().toString()
    val paymentRequest = ClientTransactionRequest(
      sessionGuidWithHyphens, firmId, login.driver.idDriver, ir.idInvoice,
      trip.customerPhoneNumber, trip.customerEmail
    )
    val requestId = paymentRequest.tag.ifEmpty { requestCounter.incrementAndGet().toString() }
    paymentRequest.tag = requestId
    return withContext(Dispatchers.IO) { pollDocumentSend(paymentRequest, requestId) }
  }

}
