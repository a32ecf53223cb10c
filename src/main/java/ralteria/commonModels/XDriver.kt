/*
 * Holds one driver's company, car, contact, feature-flag and payment data as a serializable
 * record. The secondary constructor builds a full instance from a bitmask that records which
 * fields a decoder actually read. Where a field's bit is clear, it takes that field's declared
 * default; where the bit is set, the matching nullable-typed argument must be non-null, or the !!
 * throws. The companion's table gives one child serializer per property. Both follow the property
 * declaration order, so bit 1 shl i and table index i name the same property, and adding or
 * reordering a property means updating the masks, the table size and the index cases together.
 */
package ralteria.commonModels

import Q7.w_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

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
) {
    // Used by XDriverSerializer: each unset bit in seen takes the default.
    constructor(
        seen: Int, idCompany: String?, fullCompanyName: String?, companyName: String?, idDriver: String?,
        driverName: String?, xTaxiIdCompany: String?, xTaxiFeatures: String?, carRegistrationNumber: String?,
        licenceNumber: String?, carSideNumber: String?, phoneNumber: String?, logoURL: String?,
        blikPaymentAvailable: Boolean, invoiceAvailable: Boolean, finishWithoutReceipt: Boolean,
        finishInXTerminal: Boolean, issueReceiptWhenOrderFromOPST: Boolean, useRalteRia: Boolean,
        useXDrogomierz: Boolean, useChooseCar: Boolean, sendSmsViaXFirma: Boolean, sendSMSWhenStartTrip: Boolean,
        nextPayment: DateTime?, paymentUrl: String?, paymentStatus: PaymentStatus?, notPaid: Boolean,
        demoAccount: Boolean, idCar: String?, city: List<String>?
    ) : this(
        if (seen and 0x1 == 0) "" else idCompany!!,
        if (seen and 0x2 == 0) "" else fullCompanyName!!,
        if (seen and 0x4 == 0) "" else companyName!!,
        if (seen and 0x8 == 0) "" else idDriver!!,
        if (seen and 0x10 == 0) "" else driverName!!,
        if (seen and 0x20 == 0) "" else xTaxiIdCompany!!,
        if (seen and 0x40 == 0) "" else xTaxiFeatures!!,
        if (seen and 0x80 == 0) "" else carRegistrationNumber!!,
        if (seen and 0x100 == 0) "" else licenceNumber!!,
        if (seen and 0x200 == 0) "" else carSideNumber!!,
        if (seen and 0x400 == 0) "" else phoneNumber!!,
        if (seen and 0x800 == 0) "" else logoURL!!,
        if (seen and 0x1000 == 0) false else blikPaymentAvailable,
        if (seen and 0x2000 == 0) false else invoiceAvailable,
        if (seen and 0x4000 == 0) true else finishWithoutReceipt,
        if (seen and 0x8000 == 0) true else finishInXTerminal,
        if (seen and 0x10000 == 0) false else issueReceiptWhenOrderFromOPST,
        if (seen and 0x20000 == 0) true else useRalteRia,
        if (seen and 0x40000 == 0) false else useXDrogomierz,
        if (seen and 0x80000 == 0) false else useChooseCar,
        if (seen and 0x100000 == 0) false else sendSmsViaXFirma,
        if (seen and 0x200000 == 0) false else sendSMSWhenStartTrip,
        if (seen and 0x400000 == 0) null else nextPayment,
        if (seen and 0x800000 == 0) "" else paymentUrl!!,
        if (seen and 0x1000000 == 0) PaymentStatus.Unknown else paymentStatus!!,
        if (seen and 0x2000000 == 0) false else notPaid,
        if (seen and 0x4000000 == 0) false else demoAccount,
        if (seen and 0x8000000 == 0) "" else idCar!!,
        if (seen and 0x10000000 == 0) emptyList() else city!!,
    )

    /**
     * Holds the per-property serializers, indexed in declaration order from 0 (idCompany) to 28
     * (city), so the array size 29 must equal the property count.
     */
    companion object {
        // On the JVM, @JvmField exposes the array as a plain static field on XDriver instead of
        // through a getter.
        @JvmField
        val `$childSerializers`: Array<KSerializer<*>> = Array(29) {
            // Range 12..21 covers blikPaymentAvailable through sendSMSWhenStartTrip, and 25 and 26
            // are notPaid and demoAccount. Every unmatched index is a String property, for example
            // 23 is paymentUrl and 27 is idCar.
            when (it) {
                in 12..21, 25, 26 -> Boolean.serializer()
                // Index 22 is nextPayment, the only nullable property, so its serializer is
                // wrapped with nullable to carry a null value.
                22 -> DateTime.nullable
                // Index 24 is paymentStatus, whose default in the constructor when bit 0x1000000
                // is clear is Unknown.
                24 -> PaymentStatus.serializer()
                // Index 28 is city; a payload without it leaves bit 0x10000000 clear, giving
                // emptyList().
                28 -> ListSerializer(String.serializer())
                else -> String.serializer()
            }
        }
    }
}
