package taxi.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Request that starts a new BLIK payment.
 *
 * @property idKlientTran    client transaction ID
 * @property taksometrUid    taximeter device UID
 * @property driver          driver
 * @property amount          payment amount
 * @property description     payment description
 * @property clientEmail     optional customer e-mail (empty if not provided)
 */
@Serializable(with = BlikPaymentRequestSerializer::class)
class BlikPaymentRequest : BaseRequest {
    /**
     * Fields are assigned only by the two constructors and never change afterwards.
     */
    val idKlientTran: String
    val taksometrUid: String
    val driver:       String
    val amount:       Double
    val description:  String
    val clientEmail:  String

    /** Used by [BlikPaymentRequestSerializer]; [seen] has one bit per decoded element. */
    constructor(
        seen:         Int,
        account:      String,
        session:      String,
        tag:          String,
        crc:          String,
        idKlientTran: String,
        taksometrUid: String,
        driver:       String,
        amount:       Double,
        description:  String,
        clientEmail:  String,
    ) : super(seen, account, session, tag, crc) {
        // crc and elements 4..8 are required
        if (504 != (seen and 0x1f8)) throwMissingFieldException(seen, 504, BlikPaymentRequestSerializer.descriptor)
        // Reached only when bits 0x8 through 0x100 are all set: 0x1f8 is 504, i.e. crc plus
        // elements 4 to 8.
        this.idKlientTran = idKlientTran
        this.taksometrUid = taksometrUid
        this.driver = driver
        this.amount = amount
        this.description = description
        // An absent e-mail always becomes an empty string, whatever value was passed in.
        this.clientEmail = if ((seen and 0x200) == 0) "" else clientEmail
    }

    /**
     * For building an outgoing request: the description is fixed, the e-mail is empty, and the
     * base fields come from the no-argument base constructor.
     */
    constructor(idKlientTran: String, taksometrUid: String, driver: String, amount: Double) : super() {
        this.idKlientTran = idKlientTran
        this.taksometrUid = taksometrUid
        this.driver = driver
        this.amount = amount
        description = "Przejazd taxi"
        clientEmail = ""
    }
}
