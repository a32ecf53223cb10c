// The enum and sealed serializers below are built with factories the serialization runtime publishes as internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.factory

import android.os.Build
import taxi.api.*
import app.cars.CarScreen
import app.cars.MainScreen
import app.cars.addressFields
import app.models.FaresDisplayMode
import app.models.MessageAfterClose
import app.models.PriceState
import app.model.serial.*
import app.update.OpLogOption
import app.update.OpLogService
import app.update.OpLogType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer as createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import k0.*

/**
 * Supplies one of several values, chosen by [id]; its library case (0, a watch service) is in IndexedSupplierInternals.kt,
 * its cases 17, 20 and 23 to 25 in IndexedSupplierUnreached.kt.
 */
class IndexedSupplier(@JvmField val id: Int) : () -> Any? {

  // Each call picks a branch by the id given at construction and rebuilds its result, so branches
  // that call a constructor or serializer factory return a new object every time, and branches
  // that read state see its value at that moment; callers get Any? and must cast to the type their
  // id yields.
  override fun invoke(): Any? = when (id) {
    // The names array runs parallel to values(): position i gives the serial name of the i-th
    // constant in declaration order, so reordering the enum without reordering this array swaps
    // names; the second array holds per-constant annotations, all null here.
    1 -> createAnnotatedEnumSerializer("com.example.ralteria.api.PriceRoundingWithStartPriceType", PriceRoundingWithStartPriceType.values(), arrayOf("with", "without"), arrayOf(null, null))
    // Subclasses and serializers are paired by position, so the n-th class is written with the
    // n-th serializer; both arrays hold 14 entries, and the library rejects arrays of unequal
    // length with IllegalArgumentException when this branch runs.
    2 -> SealedClassSerializer("com.example.ralteria.api.XApiMess", BaseRequest::class, arrayOf(PaymentStatus::class, BlikPaymentRequest2::class, VehicleListRequest::class, LoginRequest3::class, TripData::class, BlikPaymentRequest::class, RideDetails::class, NewReceipt::class, LoginRequest2::class, TaxometerSession::class, ClientTransactionRequest::class, DriverSmsRequest::class, CennikRequest::class, PriceListRequest::class), arrayOf<KSerializer<out BaseRequest>>(PaymentStatusSerializer, TaksometrKodPlatnosciBlikSerializer, VehicleListRequestSerializer, LoginRequestSerializer, RouteSegmentList, BlikPaymentRequestSerializer, NewRideSerializer, NewReceiptSerializer, BlikPaymentStatusSerializer, TaksometrWycenaInfoSerializer, SendDocumentRequestSerializer, SendSmsRequestSerializer, PriceQuoteSerializer, MileagePriceListRequestSerializer), arrayOf<Annotation>())
    // Same positional pairing as the branch above, 15 subclasses against 15 serializers; the empty
    // annotation array leaves the base descriptor without class annotations.
    3 -> SealedClassSerializer("com.example.ralteria.api.XApiMessAck", BaseAccountRequest::class, arrayOf(SimpleCategory::class, PaymentInfo::class, TaxiStop::class, ImageSource::class, RideInfo::class, AddressInfo::class, VehicleInfo::class, ContactInfo::class, DriverProfile::class, PaymentMethodInfo::class, NoteInfo::class, LinkInfo::class, PlaceInfo::class, TaxiPriceResult::class, CameraSettings::class), arrayOf<KSerializer<out BaseAccountRequest>>(ApiTestErrCrcSerializer, PaymentStatusResultSerializer, XFirmaTaksometrKodPlatnosciBlikWynikSerializer, VehicleListResultSerializer, LoginResultSerializer, InvoiceResultSerializer, BlikPaymentResultSerializer, NewRateResultSerializer, TaxiReceiptResultSerializer, StatusPlatnosciBlikWynikSerializer, TaxometerInfoResultSerializer, SendDocumentResultSerializer, SmsResultSerializer, TaxiFareResultSerializer, FareResultSerializer), arrayOf<Annotation>())
    // A null in the names array keeps the constant's own Kotlin name, so with seven entries the
    // second and third constants keep their declared names while the rest get the given strings.
    4 -> createAnnotatedEnumSerializer("com.example.ralteria.api.XFirmaTaksometrBlikStatus", PaymentStatus2.values(), arrayOf("nieznany", null, null, "zarejestrowano", "oczekuje_na_potwierdzenie", "zaplacono", "anulowano"), arrayOf(null, null, null, null, null, null, null))
    5 -> createAnnotatedEnumSerializer("com.example.ralteria.api.XFirmaTaksometrStatusPlatnosciZaUsluge", XFirmaTaksometrStatusPlatnosciZaUsluge.values(), arrayOf("", "zarejestrowano", "oczekuje_na_potwierdzenie", "zaplacono", "anulowano"), arrayOf(null, null, null, null, null))
    // The simple factory takes no name table, so each constant is written under its declared
    // Kotlin name.
    6 -> createSimpleEnumSerializer("com.example.ralteria.api.XFirmaTypeOfSignIn", XFirmaTypeOfSignIn.values())
    // 24 subclasses are paired with 24 serializers by index; adding a message type needs an entry
    // at the same position in both arrays.
    7 -> SealedClassSerializer("com.example.ralteria.apiXPanel.messages.XPanelMessage", BaseRecord::class, arrayOf(CounterRecord::class, XPanelAck::class, DefaultRecord::class, NameRecord::class, XPanelBlikCode::class, XPanelBlikGetStatus::class, XPanelBlikGetStatusAck::class, XPanelBlikNewTransaction::class, XPanelCabFree::class, XPanelCustomerDetails::class, XPanelGetInfo::class, XPanelGetInfoAck::class, XPanelInvoice::class, XPanelInvoiceDetails::class, XPanelInvoiceSendTo::class, XPanelPriceInfo::class, XPanelPriceToAccept::class, OptionalRecord::class, IndexedRecord::class, ResultRecord::class, XPanelTestNoAck::class, XPanelTripEnded::class, XPanelTripInfo::class, XPanelTripStarted::class), arrayOf<KSerializer<out BaseRecord>>(XPanelAcceptedPriceSerializer, XPanelAckSerializer, XPanelAckOkSerializer, XPanelBlikCancelSerializer, XPanelBlikCodeSerializer, XPanelBlikGetStatusSerializer, XPanelBlikGetStatusAckSerializer, XPanelBlikNewTransactionSerializer, XPanelCabFreeSerializer, XPanelCustomerDetailsSerializer, XPanelGetInfoSerializer, XPanelGetInfoAckSerializer, XPanelInvoiceSerializer, XPanelInvoiceDetailsSerializer, XPanelInvoiceSendToSerializer, XPanelPriceInfoSerializer, XPanelPriceToAcceptSerializer, XPanelReadySerializer, XPanelRegisterSerializer, XPanelRegisterAckSerializer, XPanelTestNoAckSerializer, XPanelTripEndedSerializer, XPanelTripInfoSerializer, XPanelTripStartedSerializer), arrayOf<Annotation>())
    8 -> createSimpleEnumSerializer("com.example.ralteria.apiXPanel.messages.XPanelResult", XPanelResult.values())
    9 -> createSimpleEnumSerializer("com.example.ralteria.models.FaresDisplayMode", FaresDisplayMode.values())
    10 -> createAnnotatedEnumSerializer("com.example.ralteria.models.MessageAfterClose", MessageAfterClose.values(), arrayOf("none", "close-application"), arrayOf(null, null))
    // The descriptor takes the string passed here as its serial name, not the name of PriceState,
    // so renaming the Kotlin enum leaves this name unchanged.
    11 -> createSimpleEnumSerializer("com.example.ralteria.models.XDrogomierzState", PriceState.values())
    // A fresh service instance is returned on every call for this id.
    12 -> OpLogService()
    // One constant with one custom name and no annotations; an added constant needs a matching
    // entry in both arrays.
    13 -> createAnnotatedEnumSerializer("com.example.ralteria.services.OpLogOptions", OpLogOption.values(), arrayOf("no-add-date-to-log"), arrayOf(null))
    14 -> createAnnotatedEnumSerializer("com.example.ralteria.services.OpLogType", OpLogType.values(), arrayOf("no-split", "per-hour", "per-day", "per-month"), arrayOf(null, null, null, null))
    // This branch yields Unit; it exists only for its side effect.
    15 -> {
      // Only reads the list so that its holder gets initialized.
      addressFields
      Unit
    }
    // True only when the list has three or more entries, so a list of two gives false.
    16 -> addressFields.size > 2
    // Both values are read when invoke runs, so the result follows the current start date and time
    // in the UI state rather than a cached one.
    18 -> with(MainScreen.uiState) { Q7.w_2(startDate.value, startTime.value) }
    // The same call as the branch above, fed the end date and end time instead.
    19 -> with(MainScreen.uiState) { Q7.w_2(endDate.value, endTime.value) }
    // Build.MANUFACTURER is checked against each name in list order, and any stops at the first
    // name for which the call returns true; the result is false when none match.
    21 -> listOf("XIAOMI", "POCO", "REDMI", "BLACK SHARK").any { E7.x_2.g0(Build.MANUFACTURER, it) }
    22 -> listOf("XIAOMI", "POCO", "REDMI", "BLACK SHARK").any { E7.x_2.g0(Build.MANUFACTURER, it) }
    // A fixed false, independent of any state.
    26 -> false
    27 -> R.d.J(0)
    // The same manufacturer check as ids 21 and 22; the else branch repeats it, so any id without
    // its own branch gets this result too.
    28 -> listOf("XIAOMI", "POCO", "REDMI", "BLACK SHARK").any { E7.x_2.g0(Build.MANUFACTURER, it) }
    else -> listOf("XIAOMI", "POCO", "REDMI", "BLACK SHARK").any { E7.x_2.g0(Build.MANUFACTURER, it) }
  }
}
