// Builds on the serialization plugin's internal classes, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes LoginRequest2 values under the serial name taksometr_status_platnosci_blik, as
 * seven String elements. The first three are optional and the last four are required.
 */
@OptIn(InternalSerializationApi::class)
object BlikPaymentStatusSerializer : GeneratedSerializer<LoginRequest2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("taksometr_status_platnosci_blik", this, 7).apply {
            addElement("konto", true)
            addElement("sesja", true)
            addElement("tag", true)

            // crc is required: its false flag makes deserialize throw MissingFieldException when
            // the key is absent.
            addElement("crc", false)

            addElement("taksometr_uid", false)
            addElement("kierowca", false)

            addElement("token", false)
        }

    override fun deserialize(decoder: Decoder): LoginRequest2 {
        val dec = decoder.beginStructure(descriptor)
        var konto: String? = null
        var kontoSeen1 = false
        var sesja: String? = null
        var sesjaSeen1 = false
        var tag: String? = null
        var tagSeen1 = false
        var crc: String? = null
        var crcSeen1 = false
        var taksometrUid: String? = null
        var taksometrUidSeen1 = false
        var kierowca: String? = null
        var kierowcaSeen1 = false
        var token: String? = null
        var tokenSeen1 = false
        // Keys may arrive in any order; each decoded element sets its Seen flag, and an index
        // above 6 throws UnknownFieldException.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> konto = dec.decodeStringElement(descriptor, 0).also { kontoSeen1 = true }
                1 -> sesja = dec.decodeStringElement(descriptor, 1).also { sesjaSeen1 = true }
                2 -> tag = dec.decodeStringElement(descriptor, 2).also { tagSeen1 = true }
                3 -> crc = dec.decodeStringElement(descriptor, 3).also { crcSeen1 = true }
                4 -> taksometrUid = dec.decodeStringElement(descriptor, 4).also { taksometrUidSeen1 = true }
                5 -> kierowca = dec.decodeStringElement(descriptor, 5).also { kierowcaSeen1 = true }
                6 -> token = dec.decodeStringElement(descriptor, 6).also { tokenSeen1 = true }
                else -> throw UnknownFieldException(i)
            }
        }
        // After the structure ends, a missing konto, sesja or tag becomes an empty string. A
        // missing crc, taksometr_uid, kierowca or token throws MissingFieldException naming the
        // field and taksometr_status_platnosci_blik. For example, input without token fails even
        // when the other six keys are present.
        dec.endStructure(descriptor)
        // Required elements must be present in the input.
        return LoginRequest2(
            if (kontoSeen1) konto!! else "",
            if (sesjaSeen1) sesja!! else "",
            if (tagSeen1) tag!! else "",
            if (crcSeen1) crc!! else throw MissingFieldException("crc", descriptor.serialName),
            if (taksometrUidSeen1) taksometrUid!! else throw MissingFieldException("taksometr_uid", descriptor.serialName),
            if (kierowcaSeen1) kierowca!! else throw MissingFieldException("kierowca", descriptor.serialName),
            if (tokenSeen1) token!! else throw MissingFieldException("token", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: LoginRequest2) {
        val enc = encoder.beginStructure(descriptor)
        // Only elements 4 to 6 are written directly by this method; elements 0 to 3 reach the
        // output only through BaseRequest.writeSelf, which runs first with the same encoder and
        // descriptor.
        BaseRequest.writeSelf(value, enc, descriptor)
        // The three required fields are written unconditionally, with no default check, matching
        // the fact that decoding demands them.
        enc.encodeStringElement(descriptor, 4, value.taksometr_uid)
        enc.encodeStringElement(descriptor, 5, value.kierowca)
        enc.encodeStringElement(descriptor, 6, value.token)
        enc.endStructure(descriptor)
    }

    /**
     * Seven String serializers, one per descriptor index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer,
        StringSerializer, StringSerializer, StringSerializer, StringSerializer
    )
}
