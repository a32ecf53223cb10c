/*
 * Converts XTrip values to and from kotlinx.serialization formats through one descriptor of 29
 * indexed elements. The serialize, childSerializers and deserialize methods all address fields by
 * these same index numbers. Writing walks the fields in index order. It skips each field that
 * holds the value its check treats as default, unless the format asks for defaults. Reading
 * collects elements into an XTrip.XTripBuilder in whatever order the decoder yields them, and
 * builds the trip once the structure ends. Several list and enum positions borrow their
 * serializers from XTrip.childSerializers() at the same index, so those positions must stay
 * aligned with that array.
 */
package ralteria.commonModels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Being an object, it builds the descriptor once and shares it across every call.
 */
object XTripSerializer
    : GeneratedSerializer<XTrip> {

    // The order of the addElement calls fixes each field's index everywhere else in this object.
    // The count argument, 29, must equal the number of addElement calls. Passing this links the
    // descriptor to this object's childSerializers.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.example.ralteria.commonModels.XTrip",
            this,
            29
            ).also {ser ->
        ser.addElement("uidTrip", true)
        // Like uidTrip above, every element is added with the optional flag set, so a format may
        // leave any of them out of the input.
        ser.addElement("startTripDate", true)
        ser.addElement("endTripDate", true)
        ser.addElement("addressList", true)
        ser.addElement("price", true)
        ser.addElement("priceWaitingTime", true)
        ser.addElement("waitingTimeInMinutes", true)
        ser.addElement("isSecretCustomerPhoneNumber", true)
        ser.addElement("customerPhoneNumber", true)
        ser.addElement("customerNIP", true)
        ser.addElement("customerEmail", true)
        ser.addElement("invoiceRequest", true)
        ser.addElement("methodOfPayment", true)
        ser.addElement("paid", true)
        ser.addElement("invoice", true)
        // Indices 15 to 17 are the surcharge and sub-price collections, whose serializers come
        // from XTrip.childSerializers() rather than a named serializer here.
        ser.addElement("surcharges", true)
        ser.addElement("possibleSurcharges", true)
        ser.addElement("subPrices", true)
        ser.addElement("priceAcceptedByCustomer", true)
        ser.addElement("xPanelWorks", true)
        ser.addElement("usedXDrogomierz", true)
        ser.addElement("opstIdOrder", true)
        ser.addElement("percentageDiscount", true)
        ser.addElement("quotaDiscount", true)
        ser.addElement("blikPaymentAvailable", true)
        ser.addElement("invoiceAvailable", true)
        ser.addElement("createManual", true)
        ser.addElement("usedXDrogomierzPrice", true)
        // This is the last element, index 28. A new field must be appended after it, with the
        // count raised and matching branches added in serialize, childSerializers and deserialize.
        ser.addElement("priceXDrogomierz", true)

    }

    // Each field is guarded by shouldEncodeElementDefault or by a comparison with its default
    // value. For example, with defaults off, a waitingTimeInMinutes of 0 omits index 6, while 15
    // writes it. With defaults on, all 29 elements are written.
    override fun serialize(encoder: Encoder, obj: XTrip) {
        val output = encoder.beginStructure(descriptor)
        // uidTrip is skipped only when it equals the empty string; any other text, even a single
        // space, is written.
        if(output.shouldEncodeElementDefault(descriptor, 0)||obj.uidTrip!=""){
            output.encodeStringElement(descriptor, 0, obj.uidTrip)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.startTripDate!= null) {
            // DateTime is passed directly, and encodeNullableSerializableElement handles the null
            // case itself.
            output.encodeNullableSerializableElement(descriptor, 1, DateTime, obj.startTripDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.endTripDate!= null) {
            output.encodeNullableSerializableElement(descriptor, 2, DateTime, obj.endTripDate)
        }
        // This uses list equality, so any empty addressList counts as the default and is skipped,
        // while a list with one Address is written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.addressList != listOf<Address>()) {
            output.encodeSerializableElement(descriptor, 3, XTrip.childSerializers()[3], obj.addressList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.price != null) {
            output.encodeNullableSerializableElement(descriptor, 4, XTripPriceSerializer, obj.price)
        }
        // Doubles are compared exactly with 0.0, so a tiny non-zero value such as 0.0001 is still
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 5) || obj.priceWaitingTime != 0.0) {
            output.encodeDoubleElement(descriptor, 5, obj.priceWaitingTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || obj.waitingTimeInMinutes != 0) {
            output.encodeIntElement(descriptor, 6, obj.waitingTimeInMinutes)
        }
        // Boolean fields are written only when true, unless defaults are requested; the same
        // pattern repeats for every Boolean below.
        if (output.shouldEncodeElementDefault(descriptor, 7) || obj.isSecretCustomerPhoneNumber) {
            output.encodeBooleanElement(descriptor, 7, obj.isSecretCustomerPhoneNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || obj.customerPhoneNumber != "") {
            output.encodeStringElement(descriptor, 8, obj.customerPhoneNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || obj.customerNIP != "") {
            output.encodeStringElement(descriptor, 9, obj.customerNIP)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || obj.customerEmail != "") {
            output.encodeStringElement(descriptor, 10, obj.customerEmail)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || obj.invoiceRequest) {
            output.encodeBooleanElement(descriptor, 11, obj.invoiceRequest)
        }
        // Cash is the payment method treated as the default; any other method is written through
        // the serializer at index 12 of XTrip.childSerializers().
        if (output.shouldEncodeElementDefault(descriptor, 12) || obj.methodOfPayment != PaymentMethod.Cash) {
            output.encodeSerializableElement(descriptor, 12, XTrip.childSerializers()[12], obj.methodOfPayment)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || obj.paid) {
            output.encodeBooleanElement(descriptor, 13, obj.paid)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || obj.invoice != null) {
            output.encodeNullableSerializableElement(descriptor, 14, XInvoiceSerializer, obj.invoice)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || obj.surcharges != listOf<Surcharge>()) {
            output.encodeSerializableElement(descriptor, 15, XTrip.childSerializers()[15], obj.surcharges)
        }
        // possibleSurcharges is the only collection whose default check is null rather than empty,
        // so an empty but non-null value is written.
        if (output.shouldEncodeElementDefault(descriptor, 16) || obj.possibleSurcharges != null) {
            output.encodeNullableSerializableElement(descriptor, 16, XTrip.childSerializers()[16], obj.possibleSurcharges)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || obj.subPrices != listOf<TripSubPrice>()) {
            output.encodeSerializableElement(descriptor, 17, XTrip.childSerializers()[17], obj.subPrices)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || obj.priceAcceptedByCustomer) {
            output.encodeBooleanElement(descriptor, 18, obj.priceAcceptedByCustomer)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || obj.xPanelWorks) {
            output.encodeBooleanElement(descriptor, 19, obj.xPanelWorks)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || obj.usedXDrogomierz) {
            output.encodeBooleanElement(descriptor, 20, obj.usedXDrogomierz)
        }
        // Int fields at indices 21 and 22 are skipped when they are 0.
        if (output.shouldEncodeElementDefault(descriptor, 21) || obj.opstIdOrder != 0) {
            output.encodeIntElement(descriptor, 21, obj.opstIdOrder)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || obj.percentageDiscount != 0) {
            output.encodeIntElement(descriptor, 22, obj.percentageDiscount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || obj.quotaDiscount != 0.0) {
            output.encodeDoubleElement(descriptor, 23, obj.quotaDiscount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || obj.blikPaymentAvailable) {
            output.encodeBooleanElement(descriptor, 24, obj.blikPaymentAvailable)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || obj.invoiceAvailable) {
            output.encodeBooleanElement(descriptor, 25, obj.invoiceAvailable)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || obj.createManual) {
            output.encodeBooleanElement(descriptor, 26, obj.createManual)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || obj.usedXDrogomierzPrice) {
            output.encodeBooleanElement(descriptor, 27, obj.usedXDrogomierzPrice)
        }
        // priceXDrogomierz reuses XTripPriceSerializer, the same serializer as price at index 4.
        if (output.shouldEncodeElementDefault(descriptor, 28)||obj.priceXDrogomierz!= null){
            output.encodeNullableSerializableElement(descriptor, 28, XTripPriceSerializer, obj.priceXDrogomierz)
        }

        // Must follow the last element, to close the structure opened by beginStructure at the top
        // of the method.
        output.endStructure(descriptor)
        return
    }

    // Lists one serializer per descriptor index, in the same order. Entries 3, 12, 15, 16 and 17
    // come from XTrip.childSerializers() at the same positions. Entry 16 is wrapped in nullable to
    // match the null check used for possibleSurcharges.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            DateTime.nullable,
            DateTime.nullable,
            XTrip.childSerializers()[3],
            XTripPriceSerializer.nullable,
            DoubleSerializer,
            IntSerializer,
            BooleanSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            XTrip.childSerializers()[12],
            BooleanSerializer,
            XInvoiceSerializer.nullable,
            XTrip.childSerializers()[15],
            XTrip.childSerializers()[16].nullable,
            XTrip.childSerializers()[17],
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            IntSerializer,
            IntSerializer,
            DoubleSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            XTripPriceSerializer.nullable
    )

    // Decoded values go into a builder, so any element absent from the input keeps whatever value
    // the builder starts with. build() runs only after decodeStructure has finished reading the
    // whole structure.
    override fun deserialize(decoder: Decoder): XTrip {
        return XTrip.XTripBuilder().apply {
            decoder.decodeStructure(descriptor) {
                while (true) {
                    // Elements may arrive in any order. If the same index appears twice, the later
                    // value overwrites the earlier one in the builder. DECODE_DONE ends the loop.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // this@apply targets the builder, because inside decodeStructure the
                            // implicit receiver is the CompositeDecoder.
                            this@apply.uidTrip = decodeStringElement(descriptor, i)

                        }
                        1 -> {
                            // A null in the input is stored as null, matching the null check used
                            // when writing index 1.
                            this@apply.startTripDate = decodeNullableSerializableElement(descriptor, i, DateTime)
                        }
                        2 -> {
                            this@apply.endTripDate = decodeNullableSerializableElement(descriptor, i, DateTime)
                        }
                        3 -> {
                            // This uses the same borrowed serializer as serialize does at index 3,
                            // so both directions agree on the list format.
                            this@apply.addressList = decodeSerializableElement(descriptor, i, XTrip.childSerializers()[3])

                        }
                        4 -> {

                            // price and priceXDrogomierz are both read with XTripPriceSerializer,
                            // mirroring how they are written.
                            this@apply.price = decodeNullableSerializableElement(
                                    descriptor, i, XTripPriceSerializer
                            )
                        }
                        5 -> {
                            this@apply.priceWaitingTime = decodeDoubleElement(descriptor, i)
                        }

                        6 -> {
                            this@apply.waitingTimeInMinutes = decodeIntElement(descriptor, i)
                        }
                        7 -> {
                            this@apply.isSecretCustomerPhoneNumber = decodeBooleanElement(descriptor, i)
                        }
                        8 -> {
                            this@apply.customerPhoneNumber = decodeStringElement(descriptor, i)
                        }
                        9 -> {
                            this@apply.customerNIP = decodeStringElement(descriptor, i)
                        }
                        10 -> {
                            this@apply.customerEmail = decodeStringElement(descriptor, i)
                        }
                        11 -> {
                            this@apply.invoiceRequest = decodeBooleanElement(descriptor, i)
                        }
                        12 -> {
                            // The payment method is read through the same serializer that wrote
                            // it, so a missing entry leaves the builder's own value rather than
                            // forcing Cash.
                            this@apply.methodOfPayment = decodeSerializableElement(descriptor, i, XTrip.childSerializers()[12])
                        }
                        13 -> {
                            this@apply.paid = decodeBooleanElement(descriptor, i)
                        }
                        14 -> {
                            this@apply.invoice = decodeNullableSerializableElement(descriptor, i, XInvoiceSerializer)
                        }
                        15 -> {
                            this@apply.surcharges = decodeSerializableElement(descriptor,i,XTrip.childSerializers()[15])
                        }
                        16 -> {
                            // The nullable decode accepts an explicit null, which serialize writes
                            // only when defaults are requested.
                            this@apply.possibleSurcharges = decodeNullableSerializableElement(descriptor, i, XTrip.childSerializers()[16])
                        }
                        17 -> {
                            this@apply.subPrices = decodeSerializableElement(descriptor, i, XTrip.childSerializers()[17])
                        }
                        18 -> {
                            this@apply.priceAcceptedByCustomer = decodeBooleanElement(descriptor, i)

                        }
                        19 -> {
                            this@apply.xPanelWorks = decodeBooleanElement(descriptor, i)
                        }
                        20 -> {
                            this@apply.usedXDrogomierz = decodeBooleanElement(descriptor, i)
                        }
                        21 -> {
                            this@apply.opstIdOrder = decodeIntElement(descriptor, i)
                        }
                        22 -> {
                            this@apply.percentageDiscount = decodeIntElement(descriptor, i)
                        }
                        23 -> {
                            this@apply.quotaDiscount = decodeDoubleElement(descriptor, i)
                        }
                        24 -> {
                            this@apply.blikPaymentAvailable = decodeBooleanElement(descriptor, i)
                        }
                        25 -> {
                            this@apply.invoiceAvailable = decodeBooleanElement(descriptor, i)
                        }
                        26 -> {
                            this@apply.createManual = decodeBooleanElement(descriptor, i)
                        }
                        27 -> {
                            this@apply.usedXDrogomierzPrice = decodeBooleanElement(descriptor, i)
                        }
                        // Index 28 is the last known index; any other index falls to the else
                        // branch, which throws UnknownFieldException with that index.
                        28 -> {
                            this@apply.priceXDrogomierz =
                                    decodeNullableSerializableElement(descriptor, i, XTripPriceSerializer)
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }.build()
    }
}
