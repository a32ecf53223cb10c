/*
 * Payment-state enum decoded from the server's strings. Error and SmsSent carry no SerialName, so
 * they serialize under their Kotlin names. The companion builds the serializer once, on first use.
 */
package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Status of a BLIK payment, as the server names it; Error and SmsSent are the app's own states. */
@Serializable
@SerialName("com.example.ralteria.api.XFirmaTaksometrBlikStatus")
enum class PaymentStatus2 {
    @SerialName("nieznany") Unknown,
    Error,
    SmsSent,
    @SerialName("zarejestrowano") Registered,
    @SerialName("oczekuje_na_potwierdzenie") SmsWait,
    @SerialName("zaplacono") Paid,
    @SerialName("anulowano") Canceled;

    companion object {
        @JvmField
        val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
