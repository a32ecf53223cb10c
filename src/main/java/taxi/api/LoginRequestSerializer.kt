/*
 * Reads and writes LoginRequest3 as the taksometr_logowanie structure. The BaseRequest header sits
 * at indexes 0 to 3, followed by taksometr_uid, ver, wersja_aplikacji, push_token, id_woz and
 * type_of_sign_in. Decoding fills one local per element in any key order and gives the optional
 * ones defaults. Serializing hands the header to BaseRequest.writeSelf and then writes the rest.
 * crc, taksometr_uid and wersja_aplikacji are always written and must be present when read.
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
internal object LoginRequestSerializer : GeneratedSerializer<LoginRequest3> {
    /**
     * The first four names must stay at indexes 0 to 3, because BaseRequest.writeSelf writes those
     * indexes by number.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("taksometr_logowanie", this, 10).apply {
            addElement("konto", isOptional = true)
            addElement("sesja", isOptional = true)
            addElement("tag", isOptional = true)
            addElement("crc", isOptional = false)
            addElement("taksometr_uid", isOptional = false)
            addElement("ver", isOptional = true)
            addElement("wersja_aplikacji", isOptional = false)
            addElement("push_token", isOptional = true)
            addElement("id_woz", isOptional = true)
            addElement("type_of_sign_in", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(), // account
            String.serializer(), // session
            String.serializer(), // tag
            String.serializer(), // crc
            String.serializer(), // taksometr uid
            Int.serializer(), // ver
            String.serializer(), // version
            String.serializer(), // push token
            String.serializer(), // id woz
            SignInType.serializer(), // type of sign in
        )

    @Suppress("LongMethod")
    override fun deserialize(decoder: Decoder): LoginRequest3 {
        val composite = decoder.beginStructure(descriptor)
        // Locals are numbered from 1, so argN holds element N-1. arg6 is ver and defaults to 0,
        // and arg10 is type_of_sign_in and defaults to SignInType.Auto.
        var arg1: String? = null
        var arg2: String? = null
        var arg3: String? = null
        var arg4: String? = null
        var arg5: String? = null
        var arg6 = 0
        var arg7: String? = null
        var arg8: String? = null
        var arg9: String? = null
        var arg10 = SignInType.Auto

        // Any index outside 0 to 9 from decodeElementIndex ends decoding with
        // UnknownFieldException.
        loop@ while (true) {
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
                    arg6 = composite.decodeIntElement(descriptor, index)
                }
                6 -> {
                    arg7 = composite.decodeStringElement(descriptor, index)
                }
                7 -> {
                    arg8 = composite.decodeStringElement(descriptor, index)
                }
                8 -> {
                    arg9 = composite.decodeStringElement(descriptor, index)
                }
                9 -> {
                    // The enum is read with SignInType.serializer(), the same serializer that
                    // childSerializers lists for index 9.
                    arg10 = composite.decodeSerializableElement(
                        descriptor, index = index, SignInType.serializer(), arg10
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // optional fields that were not present fall back to their defaults
        val tmp1 = arg1
        // Only konto, sesja, tag, push_token and id_woz get "" here. crc (arg4), taksometr_uid
        // (arg5) and wersja_aplikacji (arg7) stay null when missing, so the !! in the constructor
        // call throws NullPointerException for such input.
        if (tmp1 == null) arg1 = ""
        val tmp2 = arg2
        if (tmp2 == null) arg2 = ""
        val tmp3 = arg3
        if (tmp3 == null) arg3 = ""
        val tmp6 = arg8
        if (tmp6 == null) arg8 = ""
        val tmp8 = arg9
        if (tmp8 == null) arg9 = ""

        composite.endStructure(descriptor)

        // Arguments are passed in descriptor order, arg1 through arg10.
        return LoginRequest3(
            arg1!!, arg2!!, arg3!!,
            arg4!!, arg5!!, arg6, arg7!!,
            arg8!!, arg9!!, arg10
        )
    }

    override fun serialize(encoder: Encoder, value: LoginRequest3) {
        encoder.beginStructure(descriptor).run {
            // Writes konto, sesja and tag when they are non-empty, and crc always, as indexes 0 to
            // 3.
            BaseRequest.writeSelf(value, this, descriptor)

            // taksometr_uid is non-optional, so it is written even when empty.
            encodeStringElement(descriptor, index = 4, value = value.taksometrUid)

            // value.build is written as ver. At the default of 0 it is omitted unless the format
            // encodes defaults, while a build of 3 is written.
            if (shouldEncodeElementDefault(descriptor, index = 5) || value.build != 0) {
                encodeIntElement(descriptor, index = 5, value.build)
            }

            // wersja_aplikacji comes from value.version and, like taksometr_uid, has no default
            // check.
            encodeStringElement(descriptor, index = 6, value.version)

            // An empty pushToken or idWoz is left out, matching the "" that deserialize puts back.
            if (shouldEncodeElementDefault(descriptor, index = 7) || value.pushToken != "") {
                encodeStringElement(descriptor, index = 7, value = value.pushToken)
            }

            if (shouldEncodeElementDefault(descriptor, index = 8) || value.idWoz != "") {
                encodeStringElement(descriptor, index = 8, value = value.idWoz)
            }

            // type_of_sign_in is written only when it differs from SignInType.Auto, the default
            // that deserialize starts from.
            if (shouldEncodeElementDefault(descriptor, index = 9) || value.signInType != SignInType.Auto) {
                encodeSerializableElement(
                    descriptor, index = 9, SignInType.serializer(), value = value.signInType
                )
            }

            endStructure(descriptor)
        }
    }
}
