package taxi.api

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import taxi.config.DemoCompanies
import ralteria.commonModels.Address
import ralteria.commonModels.XDriver
import ralteria.commonModels.XTrip

class TaxiApiClient(
  host: String, p: String, fd: String, isWideLoggerOn: Boolean
) : BaseApiClient(host, p, fd, isWideLoggerOn) {

  var companyId = ""

  var sessionGuidWithHyphens = ""

  internal suspend fun logIn(
    company: String, uuid: String, password: String, cid: String,
    contactType: SignInType
  ): LoginResult {
    companyCode = company
    deviceUuid = uuid
    // An empty cid sends an empty guid rather than a bare prefix.
    val guid = if (cid.isEmpty()) "" else "ralteria@$cid"
    val value0 = LoginRequest3(companyId, guid, password, contactType)
    // An existing state is reused as the tag; otherwise the next counter value is used.
    val requestId = value0.state
      .ifEmpty { requestCounter.incrementAndGet().toString() }
    value0.setTag(requestId)
    val response = withContext(Dispatchers.IO) { sendLogin(value0, requestId) }
    if (response == null) {
      // A null reply while blocked counts as rejected credentials; otherwise the service is
      // treated as unreachable.
      val s = if (blocked) Status.WrongUserOrPassword else Status.NoService
      return LoginResult(s)
    }
    // дата в формате год-месяц-день, действует до конца этого дня
    val v1 = response.paidUntil
    val x = if (v1.isEmpty()) null else {
      // limit 4 keeps any extra dash-separated parts, so input with more than three parts fails
      // the size check instead of being cut down.
      val x1 = v1.split("-", limit = 4)
      if (x1.size != 3) null
      else try {
        DateTime(x1[0].toInt(), x1[1].toInt(), x1[2].toInt())
      } catch (e: Exception) {
        null
      }
    }
    // The expiry moves to the day after paidUntil, so the whole paid day stays valid.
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
      v3, response.paymentUrl,paymentStatus,isDemo,
      response.demoAccount,response.idCar
    )
    val result = LoginResult(Status.Ok, driver)
    // The driver is built before the error check so that a missing payment can still return a
    // reduced copy. Any other non-empty error maps to NoDevice.
    when (response.error) {
      "brak_platnosci" -> return LoginResult.copyWithout(result)
      "zla_wersja" -> return LoginResult(Status.WrongAppVersion)
      else -> {
        if (response.error.isNotEmpty()) return LoginResult(Status.NoDevice)
      }
    }
    return result
  }

  suspend fun sendRateQuote(
    login: LoginResult, addresses: List<Address>, rateItems: List<RateItem>,
    flgL: Boolean, flgT: Boolean
  ) {
    if (login.status != Status.Ok) return
    // в запросе всегда не меньше двух позиций тарифа
    val rates = ArrayList<RateItem>()
    // Pads to two items so rates[0] and rates[1] always exist. An empty list gives two defaults,
    // and one item gets one default added.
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
    // map is used only for its side effect of filling addr in address order.
    addresses.map { address ->
      val p = address.location
      addr.add(RateAddress(address.displayName(), p.latitude, p.longitude))
    }
    val rateRequest = RateQuoteRequest(
      companyId, driver.idDriver, r0.cena, r0.rabat, r0.czas,
      r1.cena, r1.rabat, r1.czas, addr, flgL, flgT, driver.idCar
    )
    val requestId = rateRequest.state.ifEmpty { requestCounter.incrementAndGet().toString() }
    rateRequest.setTag(requestId)
    withContext(Dispatchers.IO) { sendRateQuoteRequest(rateRequest, requestId) }
  }

  suspend fun startPayment(login: LoginResult, trip: XTrip): Any? {
    val ir = trip.invoiceRequest
    // Without an invoice NIP no payment is started and null is returned.
    if (ir == null || ir.nip.isEmpty()) return null
    // One session guid is created lazily and reused for all later payments from this client.
    if (sessionGuidWithHyphens.isEmpty())
      sessionGuidWithHyphens = UUID.randomUUID().toString()
    val paymentRequest = PaymentStartRequest(
      sessionGuidWithHyphens, companyId, login.driver.idDriver, trip.invoiceRequest!!.nip,
      trip.amount, trip.tripId
    )
    val requestId = paymentRequest.state.ifEmpty { requestCounter.incrementAndGet().toString() }
    paymentRequest.setTag(requestId)
    return withContext(Dispatchers.IO) { sendStartPayment(paymentRequest, requestId) }
  }

}
