package taxi.api

import kotlinx.serialization.Serializable

// Данные поездки для сервера; имена полей служат ключами JSON
@Serializable
class RideDetails(
  val id_klient_tran: String,
  val taksometr_uid: String,
  val nip: String = "",
  val amount: Double,
  val tipAmount: Double = 0.0,
  val discount: Double = 0.0,
  val paymentType: Int,
  val extraFee: Int = 0,
  val extraCount: Int = 0,
  val distance: Double = 0.0,
  val passengers: List<String> = emptyList(),
  val note: String = "",
  val kierowca: String,
  val items: List<RideItem> = emptyList(),
  val klient_telefon: String = "",
  val klient_email: String = "",
  val sideNumber: String,
  val plateNumber: String,
  val comment: String = "",
  val numer_boczny: String,
  val numer_rejestracyjny: String,
  val hasCard: Boolean,
  val hasCash: Boolean,
  val hasBlik: Boolean,
  val isPaid: Boolean,
  val id_woz: String = ""
) : BaseRequest()
