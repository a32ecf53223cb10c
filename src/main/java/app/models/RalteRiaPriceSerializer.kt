/*
 * Reads and writes XDrogomierzPrice with kotlinx.serialization through a hand-built class
 * descriptor of sixteen optional elements. Both directions share the element indices the
 * descriptor fixes: deserialize walks whatever elements the input holds, fills local variables
 * that start at fixed defaults and records each index it sees in a bitmask, then builds the
 * object. serialize writes an element only when the format asks for defaults or the value differs
 * from the value it is compared against.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import ralteria.commonModels.Address
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XPriceListSerializer
import ralteria.commonModels.XPoint
import ralteria.commonModels.XPointSerializer
import ralteria.commonModels.DateTime
import ralteria.commonModels.DateTimeSerializer
import app.ui.settings.DateHelpers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object XDrogomierzPriceSerializer : KSerializer<XDrogomierzPrice> {
    /**
     * Element order is the index contract: position n here is index n from decodeElementIndex, bit
     * n of bitMask0 and the index given to each encode call, so inserting or reordering elements
     * shifts every later field. Every element is optional, so input missing any of them still
     * decodes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("pl.example.ralteria.models.XDrogomierzPrice") {
            element("price", Double.serializer().descriptor, isOptional = true)
            element("surchargesPrice", Double.serializer().descriptor, isOptional = true)
            element("totalPrice", Double.serializer().descriptor, isOptional = true)
            element("distancePrice", Double.serializer().descriptor, isOptional = true)
            element("currentTariff", Int.serializer().descriptor, isOptional = true)
            element("paidDistanceInMeters", Double.serializer().descriptor, isOptional = true)
            element("paidWaitingTimeInMSeconds", Long.serializer().descriptor, isOptional = true)
            element("distanceInMeters", Double.serializer().descriptor, isOptional = true)
            element("calculatedUnitDistanceInMeter", Double.serializer().descriptor, isOptional = true)
            // Only priceList has a nullable descriptor, matching the nullable decode and encode
            // calls for index 9; the other object-valued elements use non-nullable calls.
            element("priceList", XPriceListSerializer.nullable.descriptor, isOptional = true)
            element("drivingStatusDate", DateTimeSerializer.descriptor, isOptional = true)
            element("lastGPS", XPointSerializer.descriptor, isOptional = true)
            element("lastGPSDate", DateTimeSerializer.descriptor, isOptional = true)
            element("lastTime", DateTimeSerializer.descriptor, isOptional = true)
            element("addressList", ListSerializer(Address.serializer()).descriptor, isOptional = true)
            element("state", PriceState.serializer().descriptor, isOptional = true)
        }

    /**
     * Fields absent from the input keep the starting values declared below, zero for numbers and
     * null for objects.
     */
    override fun deserialize(decoder: Decoder): XDrogomierzPrice =
        decoder.decodeStructure(descriptor) {
            var price: Double = 0.0
            var surchargesPrice: Double = 0.0
            var totalPrice: Double = 0.0
            var distancePrice: Double = 0.0
            var currentTariff: Int = 0
            var paidDistanceInMeters: Double = 0.0
            var paidWaitingTimeInMSeconds: Long = 0
            var distanceInMeters: Double = 0.0
            var calculatedUnitDistanceInMeter: Double = 0.0
            var priceList: XPriceList? = null
            var drivingStatusDate: DateTime? = null
            var lastGPS: XPoint? = null
            var lastGPSDate: DateTime? = null
            var lastTime: DateTime? = null
            var addressList: List<Address>? =
                null
            var state: PriceState? = null
            // Bit n is set when element n was read, whatever its value, so an explicit 0.0 still
            // marks the field as present. Example: input holding only price and state gives 1 or
            // (1 shl 15) = 32769.
            var bitMask0: Int = 0
            // The label lets DECODE_DONE break out of the while from inside the when.
            loop@while (true) {
                // decodeElementIndex hands back indices in the order the input presents them and
                // signals DECODE_DONE at the end; an index outside 0..15 falls to the else branch
                // and throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        price = decodeDoubleElement(descriptor, 0)
                        bitMask0 = bitMask0 or (1 shl 0)
                    }

                    1 -> {
                        surchargesPrice = decodeDoubleElement(descriptor, 1)
                        bitMask0 = bitMask0 or (1 shl 1)
                    }

                    2 -> {
                        totalPrice = decodeDoubleElement(descriptor, 2)
                        bitMask0 = bitMask0 or (1 shl 2)
                    }

                    3 -> {
                        distancePrice = decodeDoubleElement(descriptor, 3)
                        bitMask0 = bitMask0 or (1 shl 3)
                    }

                    4 -> {
                        currentTariff = decodeIntElement(descriptor, 4)
                        bitMask0 = bitMask0 or (1 shl 4)
                    }

                    5 -> {
                        paidDistanceInMeters = decodeDoubleElement(descriptor, 5)
                        bitMask0 = bitMask0 or (1 shl 5)
                    }

                    6 -> {
                        paidWaitingTimeInMSeconds = decodeLongElement(descriptor, 6)
                        bitMask0 = bitMask0 or (1 shl 6)
                    }

                    7 -> {
                        distanceInMeters = decodeDoubleElement(descriptor, 7)
                        bitMask0 = bitMask0 or (1 shl 7)
                    }

                    8 -> {
                        calculatedUnitDistanceInMeter = decodeDoubleElement(descriptor, 8)
                        bitMask0 = bitMask0 or (1 shl 8)
                    }

                    9 -> {
                        // The nullable call accepts an explicit null, so priceList is null both
                        // when the key is absent and when its value is null; bit 9 is what tells
                        // the two apart.
                        priceList = decodeNullableSerializableElement(
                            descriptor,
                            9,
                            XPriceListSerializer,
                            priceList
                        )
                        bitMask0 = bitMask0 or (1 shl 9)
                    }

                    10 -> {
                        drivingStatusDate = decodeSerializableElement(
                            descriptor,
                            10,
                            DateTimeSerializer,
                            drivingStatusDate
                        )
                        bitMask0 = bitMask0 or (1 shl 10)
                    }

                    11 -> {
                        lastGPS = decodeSerializableElement(
                            descriptor,
                            11,
                            XPointSerializer,
                            lastGPS
                        )
                        bitMask0 = bitMask0 or (1 shl 11)
                    }

                    12 -> {
                        lastGPSDate = decodeSerializableElement(
                            descriptor,
                            12,
                            DateTimeSerializer,
                            lastGPSDate
                        )
                        bitMask0 = bitMask0 or (1 shl 12)
                    }

                    13 -> {
                        lastTime =
                            decodeSerializableElement(descriptor, 13, DateTimeSerializer, lastTime)
                        bitMask0 = bitMask0 or (1 shl 13)
                    }

                    14 -> {
                        addressList = decodeSerializableElement(
                            descriptor,
                            14,
                            ListSerializer(Address.serializer()),
                            addressList
                        )
                        bitMask0 = bitMask0 or (1 shl 14)
                    }

                    15 -> {
                        state = decodeSerializableElement(descriptor, 15, PriceState.serializer(), state)
                        bitMask0 = bitMask0 or (1 shl 15)
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            // bitMask0 goes first, ahead of all sixteen values, so the constructor receives which
            // elements were present alongside the values, defaults included.
            XDrogomierzPrice(
                bitMask0,
                price,
                surchargesPrice,
                totalPrice,
                distancePrice,
                currentTariff,
                paidDistanceInMeters,
                paidWaitingTimeInMSeconds,
                distanceInMeters,
                calculatedUnitDistanceInMeter,
                priceList,
                drivingStatusDate,
                lastGPS,
                lastGPSDate,
                lastTime,
                addressList,
                state
            )
        }

    /**
     * Each element follows one rule: write it when shouldEncodeElementDefault allows defaults for
     * that index, otherwise only when it differs from the value it is tested against, so such
     * fields leave no key in the output.
     */
    override fun serialize(encoder: Encoder, value: XDrogomierzPrice) {
        encoder.encodeStructure(descriptor) {
            // Double.compareTo is used, so -0.0 compares below 0.0 and is written, and NaN
            // compares above 0.0 and is written too; only a positive zero is skipped.
            if (shouldEncodeElementDefault(descriptor, 0) || value.price.compareTo(0.0) != 0)
                encodeDoubleElement(descriptor, 0, value.price)
            if (shouldEncodeElementDefault(descriptor, 1) || value.surchargesPrice.compareTo(0.0) != 0)
                encodeDoubleElement(descriptor, 1, value.surchargesPrice)
            if (shouldEncodeElementDefault(descriptor, 2) || value.totalPrice.compareTo(0.0) != 0)
                encodeDoubleElement(descriptor, 2, value.totalPrice)
            if (shouldEncodeElementDefault(descriptor, 3) || value.distancePrice.compareTo(0.0) != 0)
                encodeDoubleElement(descriptor, 3, value.distancePrice)
            if (shouldEncodeElementDefault(descriptor, 4) || value.currentTariff != 1)
                encodeIntElement(descriptor, 4, value.currentTariff)
            if (shouldEncodeElementDefault(descriptor, 5) || value.paidDistanceInMeters.compareTo(0.0) != 0)
                encodeDoubleElement(descriptor, 5, value.paidDistanceInMeters)
            // Zero milliseconds is left out unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 6) || value.paidWaitingTimeInMSeconds != 0L)
                encodeLongElement(descriptor, 6, value.paidWaitingTimeInMSeconds)
            if (shouldEncodeElementDefault(descriptor, 7) || value.distanceInMeters.compareTo(0.0) != 0)
                encodeDoubleElement(descriptor, 7, value.distanceInMeters)
            if (shouldEncodeElementDefault(descriptor, 8) || value.calculatedUnitDistanceInMeter.compareTo(0.0) != 0)
                encodeDoubleElement(descriptor, 8, value.calculatedUnitDistanceInMeter)
            // A null priceList is omitted by default; when defaults are requested it is written as
            // an explicit null through the nullable encoder call.
            if (shouldEncodeElementDefault(descriptor, 9) || value.priceList != null)
                encodeNullableSerializableElement(descriptor, 9, XPriceListSerializer, value.priceList)
            // Each of the three date fields is compared with a fresh DateHelpers.defaultDateTime()
            // call, so omission depends on DateTime equality with that value.
            if (shouldEncodeElementDefault(descriptor, 10) || value.drivingStatusDate != DateHelpers.defaultDateTime())
                encodeSerializableElement(
                    descriptor,
                    10,
                    DateTimeSerializer,
                    value.drivingStatusDate
                )
            // lastGPS is omitted when it equals a freshly built XPoint().
            if (shouldEncodeElementDefault(descriptor, 11) || value.lastGPS != XPoint())
                encodeSerializableElement(descriptor, 11, XPointSerializer, value.lastGPS)
            if (shouldEncodeElementDefault(descriptor, 12) || value.lastGPSDate != DateHelpers.defaultDateTime())
                encodeSerializableElement(descriptor, 12, DateTimeSerializer, value.lastGPSDate)
            if (shouldEncodeElementDefault(descriptor, 13) || value.lastTime != DateHelpers.defaultDateTime())
                encodeSerializableElement(descriptor, 13, DateTimeSerializer, value.lastTime)
            // List equality ignores the element type argument, so an empty addressList matches
            // emptyList<String>() and is skipped.
            if (shouldEncodeElementDefault(descriptor, 14) || value.addressList != emptyList<String>())
                encodeSerializableElement(
                    descriptor,
                    14,
                    ListSerializer(Address.serializer()),
                    value.addressList
                )
            // state is omitted only when it is PriceState.ReadyDoWork.
            if (shouldEncodeElementDefault(descriptor, 15) || value.state != PriceState.ReadyDoWork)
                encodeSerializableElement(descriptor, 15, PriceState.serializer(), value.state)
        }
    }
}
