/*
 * RideDetails is the trip payload. Its primary constructor gives optional fields their defaults.
 * The secondary constructor serves decoding. It takes nullable values plus the seen1 bitmask and
 * replaces null strings with "" and null lists with empty lists through unchecked casts. It
 * rejects payloads missing required bits, then fills the base request header. Bit i of seen1
 * matches parameter i after seen1, so taxiNumber is bit 23 (0x800000). A payload without it fails
 * the mask test and throws before the header is set.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

// Данные поездки для сервера; имена полей служат ключами JSON
@Serializable(with = NewRideSerializer::class)
class RideDetails(
  val clientTransactionId: String,
  val taximeterId: String,
  val nip: String = "",
  val amount: Double,
  val amount2: Double = 0.0,
  val extraChargeAmount: Double = 0.0,
  val distance: Int,
  val distance2: Int = 0,
  val extraDiscountPercent: Int = 0,
  val extraDiscountAmount: Double = 0.0,
  val extraCharges: List<XFirmaTaksometrDoplata> = emptyList(),
  val paymentMethod: String = "",
  val driver: String,
  val addresses: List<Location2> = emptyList(),
  val clientTelephone: String = "",
  val clientEmail: String = "",
  val time: String,
  val time1: String,
  val polyline: String = "",
  val taxiNumber: String,
  val taxiPlateNumber: String,
  val fixedPrice: Boolean,
  val priceAcceptedByClient: Boolean,
  val xpanelWorking: Boolean,
  val xdrogomierzMode: Boolean,
  val vehicleId: String = ""
) : BaseRequest() {
  // Used by NewRideSerializer: seen1 has one bit per decoded element, absent optional ones get
  // their defaults
  @Suppress("UNCHECKED_CAST")
  constructor(
    seen1: Int, konto: String?, sesja: String?, tag: String?, crc: String?, clientTransactionId: String?,
    taximeterId: String?, nip: String?, amount: Double, amount2: Double, extraChargeAmount: Double, distance: Int,
    distance2: Int, extraDiscountPercent: Int, extraDiscountAmount: Double, extraCharges: List<*>?,
    paymentMethod: String?, driver: String?, addresses: List<*>?, clientTelephone: String?, clientEmail: String?,
    time: String?, time1: String?, polyline: String?, taxiNumber: String?, taxiPlateNumber: String?,
    fixedPrice: Boolean, priceAcceptedByClient: Boolean, xpanelWorking: Boolean, xdrogomierzMode: Boolean,
    vehicleId: String?
  ) : this(
    clientTransactionId ?: "", taximeterId ?: "", nip ?: "", amount, amount2, extraChargeAmount, distance, distance2,
    extraDiscountPercent, extraDiscountAmount, (extraCharges ?: emptyList<XFirmaTaksometrDoplata>()) as List<XFirmaTaksometrDoplata>,
    paymentMethod ?: "", driver ?: "", (addresses ?: emptyList<Location2>()) as List<Location2>, clientTelephone ?: "",
    clientEmail ?: "", time ?: "", time1 ?: "", polyline ?: "", taxiNumber ?: "", taxiPlateNumber ?: "", fixedPrice,
    priceAcceptedByClient, xpanelWorking, xdrogomierzMode, vehicleId ?: ""
  ) {
    // crc, id_klient_tran, taksometr_uid, kwota, trasa_dlugosc, kierowca, start_kursu, koniec_kursu,
    // numer_boczny, numer_rejestracyjny and the four flags from cena_umowna on are required
    if (seen1 and 0x1fb104b8 != 0x1fb104b8) throwMissingFieldException(seen1, 0x1fb104b8, NewRideSerializer.descriptor)
    // Runs only after the required-field check passes. The primary constructor has no header
    // parameters, so elements 0 to 3 are handed over here, with missing ones as empty strings.
    header(konto ?: "", sesja ?: "", tag ?: "", crc ?: "")
  }

  /**
   * Entry i matches secondary-constructor parameter i after seen1, giving 30 entries. Indices 0 to
   * 3 are konto, sesja, tag and crc. The list at 14 holds XFirmaTaksometrDoplata, and addresses at
   * 17 use TaxiAddressSerializer. Adding a field means inserting its serializer at the same index
   * and shifting the required-field mask to match.
   */
  companion object {
    // Element serializers by index, as NewRideSerializer reads them
    val childSerializers: Array<KSerializer<*>> = arrayOf(
      String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
      String.serializer(), String.serializer(), Double.serializer(), Double.serializer(), Double.serializer(),
      Int.serializer(), Int.serializer(), Int.serializer(), Double.serializer(),
      ListSerializer(XFirmaTaksometrDoplata.serializer()), String.serializer(), String.serializer(),
      ListSerializer(TaxiAddressSerializer), String.serializer(), String.serializer(), String.serializer(),
      String.serializer(), String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(),
      Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer()
    )
  }
}
