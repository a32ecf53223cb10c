/*
 * Reads and writes ApiXMapObjectResult as a two-element structure, status then wynik. Decoding
 * takes elements in whatever order the input gives, records each one as a bit in seen1 and hands
 * the values and the mask to the class's mask constructor, which rejects a missing status.
 * Encoding always writes status, but writes wynik only when it is non-empty or the format encodes
 * defaults.
 */
package taxi.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ApiXMapObjectResultSerializer : GeneratedSerializer<ApiXMapObjectResult> {
    /**
     * Element 0 is marked required and element 1 optional. These indices must match the when
     * branches and the encode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.example.ralteria.api.ApiXMapObjectResult", this, 2).apply {
        addElement("status", false)
        addElement("wynik", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ApiXMapObjectResult.childSerializers[1]!!,
    )

    override fun deserialize(decoder: Decoder): ApiXMapObjectResult = decoder.decodeStructure(descriptor) {
        var seen1 = 0
        var status: String? = null
        var result: List<ApiXMapObject>? = null

        var index: Int
        while (decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE
        ) when (index) {
            0 -> {
                status = decodeStringElement(descriptor, 0)

                seen1 = seen1 or 0x00000001
            }

            1 -> {
                // The earlier value is handed back as previousValue. Bit 0x2 lets the constructor
                // keep this list instead of falling back to an empty one.
                result = decodeSerializableElement(descriptor, 1, ApiXMapObjectResult.childSerializers[1]!!, result) as List<ApiXMapObject>?

                seen1 = seen1 or 0x00000002
            }

            else -> throw UnknownFieldException(index)
        }
        // Example: input {"status":"ok"} ends with seen1 = 1, giving status ok and an empty list.
        // Input without status leaves bit 1 clear, and the constructor throws.
        ApiXMapObjectResult(seen1, status, result)
    }

    override fun serialize(encoder: Encoder, value: ApiXMapObjectResult) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.status)
        if (shouldEncodeElementDefault(descriptor, 1) || value.wynik != emptyList<ApiXMapObject>()) {
            encodeSerializableElement(descriptor, 1, ApiXMapObjectResult.childSerializers[1] as KSerializer<List<ApiXMapObject>>, value.wynik)
        }
    }
}
