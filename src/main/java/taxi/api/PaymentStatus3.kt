/*
 * Service-payment enum keyed by the server's strings, where an empty string decodes to Unknown,
 * with a lazily built shared serializer.
 */
package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ralteria.commonModels.PaymentStatus

/** Status of the payment for the service (the driver's subscription), as the server names it. */
@Serializable
@SerialName("com.example.ralteria.api.XFirmaTaksometrStatusPlatnosciZaUsluge")
enum class PaymentStatus3 {
    @SerialName("") Unknown,
    @SerialName("zarejestrowano") Registered,
    @SerialName("oczekuje_na_potwierdzenie") WaitingForConfirmation,
    @SerialName("zaplacono") Paid,
    @SerialName("anulowano") Canceled;

    /**
     * Matches by constant name, so PaymentStatus needs a constant for each of these five names.
     */
    fun toPaymentStatus() = PaymentStatus.valueOf(name)

    companion object {
        @JvmField
        val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
