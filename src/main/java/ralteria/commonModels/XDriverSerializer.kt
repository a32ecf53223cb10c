/*
 * Converts XDriver values to and from any kotlinx.serialization format as a structure of 29
 * optional named elements. The descriptor fixes each element's name and index. childSerializers,
 * the when-branches of deserialize and the encode calls of serialize all address elements by those
 * same indices, and indices 24 and 28 reuse entries of XDriver.`$childSerializers`. Decoding
 * accepts elements in whatever order the format yields them and records each one seen as a bit in
 * an Int mask, which is handed to the XDriver constructor together with the values. Encoding
 * writes elements in index order and skips any element equal to its default unless the format asks
 * for defaults.
 */
package ralteria.commonModels

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Holds no mutable state: every call works only on its arguments, its own locals and the fixed
 * descriptor, so one instance serves all encoders and decoders.
 */
object XDriverSerializer : GeneratedSerializer<XDriver> {
    /**
     * The capacity 29 must equal the number of addElement calls below. The order of those calls
     * assigns indices 0 to 28, which must stay in step with childSerializers, the decode branches,
     * the seen1 bits and the encode indices, so a new element belongs at the end with all of these
     * updated.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "pl.example.ralteria.commonModels.XDriver",
        this,
        29
    ).apply {
        // isOptional = true on every element lets input leave out any of them; an input naming
        // only city decodes without error, with indices 0 to 27 unset.
        addElement("idCompany", isOptional = true)
        addElement("fullCompanyName", isOptional = true)
        addElement("companyName", isOptional = true)
        addElement("idDriver", isOptional = true)
        addElement("driverName", isOptional = true)
        addElement("xTaxiIdCompany", isOptional = true)
        addElement("xTaxiFeatures", isOptional = true)
        addElement("carRegistrationNumber", isOptional = true)
        addElement("licenceNumber", isOptional = true)
        addElement("carSideNumber", isOptional = true)
        addElement("phoneNumber", isOptional = true)
        addElement("logoURL", isOptional = true)
        addElement("blikPaymentAvailable", isOptional = true)
        addElement("invoiceAvailable", isOptional = true)
        addElement("finishWithoutReceipt", isOptional = true)
        addElement("finishInXTerminal", isOptional = true)
        addElement("issueReceiptWhenOrderFromOPST", isOptional = true)
        addElement("useRalteRia", isOptional = true)
        addElement("useXDrogomierz", isOptional = true)
        addElement("useChooseCar", isOptional = true)
        addElement("sendSmsViaXFirma", isOptional = true)
        addElement("sendSMSWhenStartTrip", isOptional = true)
        addElement("nextPayment", isOptional = true)
        addElement("paymentUrl", isOptional = true)
        addElement("paymentStatus", isOptional = true)
        addElement("notPaid", isOptional = true)
        addElement("demoAccount", isOptional = true)
        addElement("idCar", isOptional = true)
        addElement("city", isOptional = true)
    }

    /**
     * Returns one serializer per descriptor index, in index order: 0 to 11 are strings and 12 to
     * 21 booleans. Index 22 is a nullable date-time, 23 a string and 24 an entry of XDriver's
     * table. Indices 25 and 26 are booleans, 27 a string and 28 another entry of XDriver's table.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The same array is indexed again in deserialize and serialize, where entries 24 and 28
        // are cast to PaymentStatus and List<String> serializers.
        val serializers = XDriver.`$childSerializers`
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            DateTimeISO8601Serializer.nullable,
            StringSerializer,
            serializers[24],
            BooleanSerializer,
            BooleanSerializer,
            StringSerializer,
            serializers[28]
        )
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, storing each in the local of the same
     * index and setting bit 1 shl index in seen1. For example, an input with only idDriver (3) and
     * notPaid (25) ends with seen1 = 0x8 or 0x2000000 = 0x2000008. Bits 0 to 28 fit in one Int,
     * the highest being 0x10000000, and an index above 31 would not fit in this single mask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): XDriver {
        // Each bit of seen1 marks an element that was present in the input.
        var seen1 = 0
        // Locals 0 to 11, 23 and 27 hold string elements and start as null. The null remains only
        // when the element never appeared, which seen1 records as a clear bit.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        var local11: String? = null
        // Boolean placeholders start false, including indices 14, 15 and 17, whose defaults in
        // serialize are true. For an absent element the value passed on is therefore false, and
        // only its clear bit in seen1 shows it was missing.
        var local12 = false
        var local13 = false
        var local14 = false
        var local15 = false
        var local16 = false
        var local17 = false
        var local18 = false
        var local19 = false
        var local20 = false
        var local21 = false
        // The date-time is nullable in the input as well: an explicit null sets bit 22 while
        // leaving local22 null, whereas an absent element leaves the bit clear.
        var local22: DateTime? = null
        var local23: String? = null
        var local24: PaymentStatus? = null
        var local25 = false
        var local26 = false
        var local27: String? = null
        var local28: List<String>? = null
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Same array as in childSerializers; entries 24 and 28 are cast below to the element types
        // their locals hold.
        val serializers = XDriver.`$childSerializers`
        var flag = true
        // Elements may arrive in any order and more than once. A repeated element overwrites its
        // local, and setting its bit a second time leaves seen1 unchanged.
        while (flag) {
            // Any index outside 0 to 28 falls to the else branch and raises UnknownFieldException,
            // so the descriptor and these branches must cover exactly the same indices.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    local1 = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    local2 = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen1 = seen1 or 0x4
                }
                3 -> {
                    local3 = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen1 = seen1 or 0x8
                }
                4 -> {
                    local4 = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen1 = seen1 or 0x10
                }
                5 -> {
                    local5 = compositeDecoder.decodeStringElement(descriptor, 5)
                    seen1 = seen1 or 0x20
                }
                6 -> {
                    local6 = compositeDecoder.decodeStringElement(descriptor, 6)
                    seen1 = seen1 or 0x40
                }
                7 -> {
                    local7 = compositeDecoder.decodeStringElement(descriptor, 7)
                    seen1 = seen1 or 0x80
                }
                8 -> {
                    local8 = compositeDecoder.decodeStringElement(descriptor, 8)
                    seen1 = seen1 or 0x100
                }
                9 -> {
                    local9 = compositeDecoder.decodeStringElement(descriptor, 9)
                    seen1 = seen1 or 0x200
                }
                10 -> {
                    local10 = compositeDecoder.decodeStringElement(descriptor, 10)
                    seen1 = seen1 or 0x400
                }
                11 -> {
                    local11 = compositeDecoder.decodeStringElement(descriptor, 11)
                    seen1 = seen1 or 0x800
                }
                12 -> {
                    local12 = compositeDecoder.decodeBooleanElement(descriptor, 12)
                    seen1 = seen1 or 0x1000
                }
                13 -> {
                    local13 = compositeDecoder.decodeBooleanElement(descriptor, 13)
                    seen1 = seen1 or 0x2000
                }
                14 -> {
                    local14 = compositeDecoder.decodeBooleanElement(descriptor, 14)
                    seen1 = seen1 or 0x4000
                }
                15 -> {
                    local15 = compositeDecoder.decodeBooleanElement(descriptor, 15)
                    seen1 = seen1 or 0x8000
                }
                16 -> {
                    local16 = compositeDecoder.decodeBooleanElement(descriptor, 16)
                    seen1 = seen1 or 0x10000
                }
                17 -> {
                    local17 = compositeDecoder.decodeBooleanElement(descriptor, 17)
                    seen1 = seen1 or 0x20000
                }
                18 -> {
                    local18 = compositeDecoder.decodeBooleanElement(descriptor, 18)
                    seen1 = seen1 or 0x40000
                }
                19 -> {
                    local19 = compositeDecoder.decodeBooleanElement(descriptor, 19)
                    seen1 = seen1 or 0x80000
                }
                20 -> {
                    local20 = compositeDecoder.decodeBooleanElement(descriptor, 20)
                    seen1 = seen1 or 0x100000
                }
                21 -> {
                    local21 = compositeDecoder.decodeBooleanElement(descriptor, 21)
                    seen1 = seen1 or 0x200000
                }
                22 -> {
                    // The current local22 is passed as the previous-value argument, so a repeated
                    // nextPayment element is decoded with the earlier value handed to the decoder.
                    local22 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 22, DateTimeISO8601Serializer, local22
                    )
                    seen1 = seen1 or 0x400000
                }
                23 -> {
                    local23 = compositeDecoder.decodeStringElement(descriptor, 23)
                    seen1 = seen1 or 0x800000
                }
                24 -> {
                    // The cast is unchecked because of generic erasure: if entry 24 served another
                    // type, the cast itself would not fail, and the mismatch would surface only
                    // later where the value is used as a PaymentStatus.
                    local24 = compositeDecoder.decodeSerializableElement(
                        descriptor, 24, serializers[24] as KSerializer<PaymentStatus>, local24
                    )
                    seen1 = seen1 or 0x1000000
                }
                25 -> {
                    local25 = compositeDecoder.decodeBooleanElement(descriptor, 25)
                    seen1 = seen1 or 0x2000000
                }
                26 -> {
                    local26 = compositeDecoder.decodeBooleanElement(descriptor, 26)
                    seen1 = seen1 or 0x4000000
                }
                27 -> {
                    local27 = compositeDecoder.decodeStringElement(descriptor, 27)
                    seen1 = seen1 or 0x8000000
                }
                28 -> {
                    // Entry 28 is cast the same way to a List<String> serializer. A repeated city
                    // element receives the list decoded so far as its previous value.
                    local28 = compositeDecoder.decodeSerializableElement(
                        descriptor, 28, serializers[28] as KSerializer<List<String>>, local28
                    )
                    seen1 = seen1 or 0x10000000
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure opened by beginStructure. It is reached only after DECODE_DONE and
        // before the object is built.
        compositeDecoder.endStructure(descriptor)
        // seen1 goes first, followed by the 29 locals in index order. The order must match the
        // descriptor indices, because neighbouring arguments of the same type, such as the twelve
        // strings, would be swapped silently if reordered.
        return XDriver(
            seen1,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9,
            local10,
            local11,
            local12,
            local13,
            local14,
            local15,
            local16,
            local17,
            local18,
            local19,
            local20,
            local21,
            local22,
            local23,
            local24,
            local25,
            local26,
            local27,
            local28
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: XDriver) {
        // Writes elements in index order 0 to 28 between beginStructure and endStructure. For each
        // element, shouldEncodeElementDefault is asked first, and only when it returns false is
        // the value compared with its default; an equal value is then left out. For example, with
        // a format that drops defaults, an XDriver whose only non-default fields are
        // finishWithoutReceipt = false and idCar = "K1" produces just elements 14 and 27.
        val descriptor = this.descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        val companion = XDriver.Companion
        // Elements equal to their defaults are written only when the format asks for defaults.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0)
            || value.idCompany != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 0, value.idCompany)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1)
            || value.fullCompanyName != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 1, value.fullCompanyName)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2)
            || value.companyName != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 2, value.companyName)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3)
            || value.idDriver != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 3, value.idDriver)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4)
            || value.driverName != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 4, value.driverName)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5)
            || value.xTaxiIdCompany != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 5, value.xTaxiIdCompany)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6)
            || value.xTaxiFeatures != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 6, value.xTaxiFeatures)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7)
            || value.carRegistrationNumber != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 7, value.carRegistrationNumber)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8)
            || value.licenceNumber != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 8, value.licenceNumber)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9)
            || value.carSideNumber != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 9, value.carSideNumber)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10)
            || value.phoneNumber != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 10, value.phoneNumber)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11)
            || value.logoURL != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 11, value.logoURL)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 12)
            || value.blikPaymentAvailable != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 12, value.blikPaymentAvailable)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 13)
            || value.invoiceAvailable != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 13, value.invoiceAvailable)
        }
        // For finishWithoutReceipt and finishInXTerminal the default compared against is true. The
        // element is therefore skipped when true and written whenever it is false.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 14)
            || value.finishWithoutReceipt != true
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 14, value.finishWithoutReceipt)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 15)
            || value.finishInXTerminal != true
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 15, value.finishInXTerminal)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 16)
            || value.issueReceiptWhenOrderFromOPST != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 16, value.issueReceiptWhenOrderFromOPST)
        }
        // useRalteRia likewise uses true as its default, so false is always written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 17)
            || value.useRalteRia != true
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 17, value.useRalteRia)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 18)
            || value.useXDrogomierz != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 18, value.useXDrogomierz)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 19)
            || value.useChooseCar != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 19, value.useChooseCar)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 20)
            || value.sendSmsViaXFirma != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 20, value.sendSmsViaXFirma)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 21)
            || value.sendSMSWhenStartTrip != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 21, value.sendSMSWhenStartTrip)
        }
        // null is the default for nextPayment, so a format that drops defaults omits a missing
        // date entirely. When defaults are requested, the null itself is written through the
        // nullable encode call.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 22)
            || value.nextPayment != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor, 22, DateTimeISO8601Serializer, value.nextPayment
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 23)
            || value.paymentUrl != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 23, value.paymentUrl)
        }
        // Any status other than PaymentStatus.Unknown is written. The serializer comes from the
        // same table entry 24 that decoding uses.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 24)
            || value.paymentStatus != PaymentStatus.Unknown
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor, 24, XDriver.`$childSerializers`[24] as KSerializer<PaymentStatus>, value.paymentStatus
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 25)
            || value.notPaid != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 25, value.notPaid)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 26)
            || value.demoAccount != false
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 26, value.demoAccount)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 27)
            || value.idCar != ""
        ) {
            compositeOutput.encodeStringElement(descriptor, 27, value.idCar)
        }
        // List equality compares contents, so an empty city of any List implementation counts as
        // the default and is skipped. A list holding a single empty string is not empty and is
        // written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 28)
            || value.city != emptyList<String>()
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor, 28, XDriver.`$childSerializers`[28] as KSerializer<List<String>>, value.city
            )
        }
        // Closes the structure opened above. Every skipped element is simply missing from the
        // output, and decoding that output back leaves its bit in seen1 clear.
        compositeOutput.endStructure(descriptor)
    }
}
