package ralteria.commonModels

import Q7.w_2
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can decode input that omits any key, and
 * XDriver() builds a complete empty instance. Most flags default to false, but
 * finishWithoutReceipt, finishInXTerminal and useRalteRia default to true, so a payload that
 * leaves them out turns those behaviours on.
 */
@Serializable
data class XDriver(
    val idCompany: String = "",
    val fullCompanyName: String = "",
    val companyName: String = "",
    val idDriver: String = "",
    val driverName: String = "",
    val xTaxiIdCompany: String = "",
    val xTaxiFeatures: String = "",
    val carRegistrationNumber: String = "",
    val licenceNumber: String = "",
    val carSideNumber: String = "",
    val phoneNumber: String = "",
    val logoURL: String = "",
    val blikPaymentAvailable: Boolean = false,
    val invoiceAvailable: Boolean = false,
    val finishWithoutReceipt: Boolean = true,
    val finishInXTerminal: Boolean = true,
    val issueReceiptWhenOrderFromOPST: Boolean = false,
    val useRalteRia: Boolean = true,
    val useXDrogomierz: Boolean = false,
    val useChooseCar: Boolean = false,
    val sendSmsViaXFirma: Boolean = false,
    val sendSMSWhenStartTrip: Boolean = false,
    val nextPayment: w_2? = null,
    val paymentUrl: String = "",
    val paymentStatus: XDriverPaymentStatus = XDriverPaymentStatus.Unknown,
    val notPaid: Boolean = false,
    val demoAccount: Boolean = false,
    val idCar: String = "",
    val city: List<String> = emptyList(),
)
