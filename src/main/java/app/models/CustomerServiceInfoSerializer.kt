/*
 * Converts CustomerServiceInfo to and from any kotlinx.serialization format as a structure of
 * three optional string elements. serialize and deserialize share one descriptor, so indices 0, 1
 * and 2 must keep the order declared there. On both sides an empty string is treated as the
 * default: it is left out when writing, and an absent element reads back as empty.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializer(forClass = CustomerServiceInfo::class)
object CustomerServiceInfoSerializer : KSerializer<CustomerServiceInfo> {
    /**
     * Every element is optional, so input that lacks any of the three keys still decodes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.example.ralteria.models.CustomerServiceInfo") {
        element<String>("name", isOptional = true)
        element<String>("phone", isOptional = true)
        element<String>("email", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: CustomerServiceInfo,
    ) {
        encoder.encodeStructure(descriptor) {
            // An empty field is skipped unless the format encodes defaults. For example, name ""
            // with phone "123" writes only phone.
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
                encodeStringElement(descriptor, 0, value.name)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.phone != "") {
                encodeStringElement(descriptor, 1, value.phone)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.email != "") {
                encodeStringElement(descriptor, 2, value.email)
            }
        }
    }

    override fun deserialize(decoder: Decoder): CustomerServiceInfo =
        decoder.decodeStructure(descriptor) {
            // Null marks an element not yet read. A key repeated in the input overwrites the
            // earlier value.
            var name: String? = null
            var phone: String? = null
            var email: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> name = decodeStringElement(descriptor, index)
                    1 -> phone = decodeStringElement(descriptor, index)
                    2 -> email = decodeStringElement(descriptor, index)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // Elements never read fall back to "", matching the constructor defaults. An empty
            // structure therefore decodes to CustomerServiceInfo("", "", ""), for which isValid()
            // is false.
            CustomerServiceInfo(name ?: "", phone ?: "", email ?: "")
        }
}
