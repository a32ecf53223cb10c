/*
 * Reads and writes ApiXMapResult as a status plus an optional wynik list of ApiXMapData. Decoding
 * collects elements in any order, sets bit 0x1 for status and 0x2 for the list, and passes the
 * mask with the values to ApiXMapResult's mask constructor. Encoding always writes status and
 * writes the list only when it is non-empty or the format encodes defaults.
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
object ApiXMapResultSerializer : GeneratedSerializer<ApiXMapResult> {
    /**
     * Element order must stay in step with the index branches below. Status is required and wynik
     * is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.example.ralteria.api.ApiXMapResult", this, 2).apply {
        addElement("status", false)
        addElement("wynik", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ApiXMapResult.serializers[1]!!,
    )

    override fun deserialize(decoder: Decoder): ApiXMapResult = decoder.decodeStructure(descriptor) {
        var seen1 = 0
        var status: String? = null
        var results: List<ApiXMapData>? = null

        var index: Int
        while (decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE
        ) when (index) {
            0 -> {
                status = decodeStringElement(descriptor, 0)

                seen1 = seen1 or 0x00000001
            }

            1 -> {
                // results stays null until its key appears, so when the list is absent the
                // constructor receives null with bit 0x2 clear.
                results = decodeSerializableElement(descriptor, 1, ApiXMapResult.serializers[1]!!, results) as List<ApiXMapData>?

                seen1 = seen1 or 0x00000002
            }

            else -> throw UnknownFieldException(index)
        }
        ApiXMapResult(seen1, status, results)
    }

    override fun serialize(encoder: Encoder, value: ApiXMapResult) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.status)
        // With a format that skips defaults, an empty list leaves no wynik key, so the output is
        // just {"status":"ok"}.
        if (shouldEncodeElementDefault(descriptor, 1) || value.wynik != emptyList<ApiXMapData>()) {
            encodeSerializableElement(descriptor, 1, ApiXMapResult.serializers[1] as KSerializer<List<ApiXMapData>>, value.wynik)
        }
    }
}
