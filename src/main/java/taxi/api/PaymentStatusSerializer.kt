/*
 * Converts PaymentStatus to and from a six-element structure whose first four elements belong to
 * BaseRequest. deserialize records each element found as bit 1 shl index in seen1 and passes it to
 * PaymentStatus's seen1 constructor, which requires crc, taksometr_uid and kierowca. serialize
 * leaves indices 0 to 3 to BaseRequest.writeSelf and then always writes both remaining elements,
 * since neither is optional.
 */
@file:OptIn(InternalSerializationApi::class)

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PaymentStatusSerializer : GeneratedSerializer<PaymentStatus> {
    /**
     * The false flags on crc, taksometr_uid and kierowca must stay in step with the 0x38 mask in
     * PaymentStatus. Adding an element also means raising the count of 6 and extending
     * childSerializers().
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("taksometr_status_platnosci_za_usluge", this, 6).apply {
        addElement("konto", true)
        addElement("sesja", true)
        addElement("tag", true)
        addElement("crc", false)
        addElement("taksometr_uid", false)
        addElement("kierowca", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer)
    }

    override fun deserialize(decoder: Decoder): PaymentStatus {
        val desc: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        var seen1 = 0
        var konto: String? = null
        var sesja: String? = null
        var tag: String? = null
        var crc: String? = null
        var taksometrUid: String? = null
        var kierowca: String? = null
        var loop = true
        while (loop) {
            // Elements may arrive in any order. A repeated one overwrites the earlier value, and
            // any index outside 0 to 5 raises UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> loop = false
                0 -> {
                    konto = input.decodeStringElement(desc, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    sesja = input.decodeStringElement(desc, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    tag = input.decodeStringElement(desc, 2)
                    seen1 = seen1 or 4
                }
                3 -> {
                    crc = input.decodeStringElement(desc, 3)
                    seen1 = seen1 or 8
                }
                4 -> {
                    taksometrUid = input.decodeStringElement(desc, 4)
                    seen1 = seen1 or 16
                }
                5 -> {
                    kierowca = input.decodeStringElement(desc, 5)
                    seen1 = seen1 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PaymentStatus(seen1, konto, sesja, tag, crc, taksometrUid, kierowca)
    }

    override fun serialize(encoder: Encoder, value: PaymentStatus) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        BaseRequest.writeSelf(value, output, desc)
        output.encodeStringElement(desc, 4, value.taksometrUid)
        output.encodeStringElement(desc, 5, value.kierowca)
        output.endStructure(desc)
    }
}
