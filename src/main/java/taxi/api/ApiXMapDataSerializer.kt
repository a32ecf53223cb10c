// Builds on the serialization plugin's internal classes, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The descriptor fixes the names and indices 0 to 4. deserialize maps those indices back to
 * constructor arguments. serialize skips empty strings unless the format wants defaults.
 * childSerializers lists one String serializer per index.
 */
@OptIn(InternalSerializationApi::class)
object ApiXMapDataSerializer : GeneratedSerializer<ApiXMapData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.ralteria.api.ApiXMapData", this, 5).apply {
            // The true flag marks every element optional, so any key may be missing from the input
            // without an error.
            addElement("ids", true)
            addElement("ids_info1", true)
            addElement("ids_info2", true)
            addElement("typ", true)
            addElement("miejsce_typ", true)
        }

    override fun deserialize(decoder: Decoder): ApiXMapData {
        val dec = decoder.beginStructure(descriptor)
        // Each field gets a nullable holder plus a Seen flag; the flag, not the holder, decides
        // whether the decoded value or the empty default goes into the constructor.
        var ids: String? = null
        var idsSeen1 = false
        var idsInfo1: String? = null
        var idsInfo1Seen1 = false
        var idsInfo2: String? = null
        var idsInfo2Seen1 = false
        var type: String? = null
        var typeSeen1 = false
        var placeType: String? = null
        var placeTypeSeen1 = false
        loop@ while (true) {
            // Elements arrive in input order, not index order, and the loop runs until the decoder
            // reports DECODE_DONE; an index outside 0 to 4 throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> ids = dec.decodeStringElement(descriptor, 0).also { idsSeen1 = true }
                1 -> idsInfo1 = dec.decodeStringElement(descriptor, 1).also { idsInfo1Seen1 = true }
                2 -> idsInfo2 = dec.decodeStringElement(descriptor, 2).also { idsInfo2Seen1 = true }
                3 -> type = dec.decodeStringElement(descriptor, 3).also { typeSeen1 = true }
                4 -> placeType = dec.decodeStringElement(descriptor, 4).also { placeTypeSeen1 = true }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Absent keys fall back to "", so input with only "ids":"7" yields ApiXMapData("7", "",
        // "", "", ""); if a key repeats, the last decoded value is kept.
        return ApiXMapData(
            if (idsSeen1) ids!! else "",
            if (idsInfo1Seen1) idsInfo1!! else "",
            if (idsInfo2Seen1) idsInfo2!! else "",
            if (typeSeen1) type!! else "",
            if (placeTypeSeen1) placeType!! else ""
        )
    }

    override fun serialize(encoder: Encoder, value: ApiXMapData) {
        // With a format that does not encode defaults, ApiXMapData(typ = "A") is written as the
        // single element typ, because the other four fields equal the empty default.
        val enc = encoder.beginStructure(descriptor)
        // Default values are written only when the format asks for them.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.ids != "")
            enc.encodeStringElement(descriptor, 0, value.ids)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.ids_info1 != "")
            enc.encodeStringElement(descriptor, 1, value.ids_info1)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.ids_info2 != "")
            enc.encodeStringElement(descriptor, 2, value.ids_info2)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.typ != "")
            enc.encodeStringElement(descriptor, 3, value.typ)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.miejsce_typ != "")
            enc.encodeStringElement(descriptor, 4, value.miejsce_typ)
        enc.endStructure(descriptor)
    }

    /**
     * The order must follow the descriptor indices, since the descriptor takes its element
     * descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer)
}
