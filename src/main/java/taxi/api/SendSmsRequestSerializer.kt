/*
 * Reads and writes DriverSmsRequest as the taksometr_wyslij_sms structure. The BaseRequest header
 * sits at indexes 0 to 3, followed by taksometr_uid, kierowca, klient_telefon and tekst.
 * Serializing hands the header to BaseRequest.writeSelf and writes the four body strings
 * unconditionally. Decoding accepts keys in any order and fills in "" only for konto, sesja and
 * tag.
 */
package taxi.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
internal object SendSmsRequestSerializer : GeneratedSerializer<DriverSmsRequest> {
    /**
     * Indexes 0 to 3 must keep the header names in this order for BaseRequest.writeSelf, and every
     * element from crc onward is non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("taksometr_wyslij_sms", this, 8).apply {
            addElement("konto", isOptional = true)
            addElement("sesja", isOptional = true)
            addElement("tag", isOptional = true)
            addElement("crc", isOptional = false)
            addElement("taksometr_uid", isOptional = false)
            addElement("kierowca", isOptional = false)
            addElement("klient_telefon", isOptional = false)
            addElement("tekst", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(), // account
            String.serializer(), // session
            String.serializer(), // tag
            String.serializer(), // crc
            String.serializer(), // taksometr uid
            String.serializer(), // driver
            String.serializer(), // client phone
            String.serializer(), // text
        )

    @Suppress("LongMethod")
    override fun deserialize(decoder: Decoder): DriverSmsRequest {
        val composite = decoder.beginStructure(descriptor)
        // argN holds element N-1, and all eight are strings that start as null.
        var arg1: String? = null
        var arg2: String? = null
        var arg3: String? = null
        var arg4: String? = null
        var arg5: String? = null
        var arg6: String? = null
        var arg7: String? = null
        var arg8: String? = null

        loop@ while (true) {
            // decodeElementIndex returns indexes in input order, and any index outside 0 to 7
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    arg1 = composite.decodeStringElement(descriptor, index = index)
                }
                1 -> {
                    arg2 = composite.decodeStringElement(descriptor, index = index)
                }
                2 -> {
                    arg3 = composite.decodeStringElement(descriptor, index = index)
                }
                3 -> {
                    arg4 = composite.decodeStringElement(descriptor, index = index)
                }
                4 -> {
                    arg5 = composite.decodeStringElement(descriptor, index = index)
                }
                5 -> {
                    arg6 = composite.decodeStringElement(descriptor, index)
                }
                6 -> {
                    arg7 = composite.decodeStringElement(descriptor, index)
                }
                7 -> {
                    arg8 = composite.decodeStringElement(descriptor, index)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // optional fields that were not present fall back to their defaults
        val tmp1 = arg1
        // crc and the four body fields get no fallback, so input missing any of them makes the !!
        // below throw NullPointerException. For example, a request without tekst fails, while one
        // without tag decodes with tag set to "".
        if (tmp1 == null) arg1 = ""
        val tmp2 = arg2
        if (tmp2 == null) arg2 = ""
        val tmp3 = arg3
        if (tmp3 == null) arg3 = ""

        composite.endStructure(descriptor)

        // Arguments follow descriptor order, with the header first.
        return DriverSmsRequest(
            arg1!!, arg2!!, arg3!!,
            arg4!!, arg5!!, arg6!!,
            arg7!!, arg8!!
        )
    }

    override fun serialize(encoder: Encoder, value: DriverSmsRequest) {
        encoder.beginStructure(descriptor).run {
            // Writes the header as indexes 0 to 3, which leaves indexes 4 to 7 for the body.
            BaseRequest.writeSelf(value, this, descriptor)

            // The body fields have no default check, so an empty tekst or klient_telefon is still
            // written as "".
            encodeStringElement(descriptor, index = 4, value = value.taksometr_uid)
            encodeStringElement(descriptor, index = 5, value = value.kierowca)
            encodeStringElement(descriptor, index = 6, value = value.klient_telefon)
            encodeStringElement(descriptor, index = 7, value = value.tekst)

            endStructure(descriptor)
        }
    }
}
