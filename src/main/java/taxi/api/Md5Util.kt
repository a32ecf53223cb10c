/*
 * Holds the single Json configuration shared by request signing and reply decoding, and the MD5
 * digest that the signatures are built from.
 */
package taxi.api

import kotlinx.serialization.json.Json
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object Md5Util {
    // The requests BaseRequest.serializer() writes, each with its serializer, whose serial name
    // goes out as the message's "id".
    private val requests = SerializersModule {
        // A request subclass is encoded through `BaseRequest.serializer()` only if it is
        // registered here; an unregistered one fails at encoding.
        polymorphic(BaseRequest::class) {
            subclass(PaymentStatus::class, PaymentStatusSerializer)
            subclass(BlikPaymentRequest2::class, TaksometrKodPlatnosciBlikSerializer)
            subclass(VehicleListRequest::class, VehicleListRequestSerializer)
            subclass(LoginRequest3::class, LoginRequestSerializer)
            subclass(TripData::class, TaxiInvoiceSerializer)
            subclass(BlikPaymentRequest::class, BlikPaymentRequestSerializer)
            subclass(RideDetails::class, NewRideSerializer)
            subclass(NewReceipt::class, NewReceiptSerializer)
            subclass(LoginRequest2::class, BlikPaymentStatusSerializer)
            subclass(TaxometerSession::class, TaksometrWycenaInfoSerializer)
            subclass(ClientTransactionRequest::class, SendDocumentRequestSerializer)
            subclass(DriverSmsRequest::class, SendSmsRequestSerializer)
            subclass(CennikRequest::class, PriceQuoteSerializer)
            subclass(PriceListRequest::class, MileagePriceListRequestSerializer)
        }
    }

    /**
     * Both `buildSignedRequest` and the reply decoding in `BaseApiClient` use this instance, so
     * changing it changes the signed bytes as well.
     */
    val json = Json {
        // Replies may carry keys that the result serializers do not declare; they are skipped
        // rather than rejected.
        ignoreUnknownKeys = true
        serializersModule = requests
        // Polymorphic encoding writes the subclass's serial name under "id", the same key the
        // reply check reads for "ERR_CRC".
        classDiscriminator = "id"
    }

    /**
     * The string is hashed as UTF-8 bytes; the caller turns the 16-byte result into hex.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun md5(str: String): ByteArray =
        MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
}
