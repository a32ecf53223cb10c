/*
 * Encodes and decodes `ImageSource` as a six-element object. `wynik` is stored in `name`,
 * `jest_wiecej` in `enabled`, `pojazdy` in `tags` and `miasta` in `options`. Encoding writes id
 * and sesja through `ImageBase.writeSelf`, then writes each later field only when it differs from
 * its default or defaults are forced. The two list elements use `ImageSource`'s own child
 * serializers at indices 4 and 5, so both descriptors must keep those positions aligned. Decoding
 * gathers the elements, sets one mask bit per element read and passes the mask to `ImageSource`'s
 * mask constructor.
 */
package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VehicleListResultSerializer : GeneratedSerializer<ImageSource> {
    /**
     * All six elements are optional; a missing key just leaves its mask bit clear.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "pl.taxiapp.ralteria.api.XFirmaTaksometrListaWozowWynik",
        VehicleListResultSerializer,
        6
    ).also {
        it.addElement("id", true)
        it.addElement("sesja", true)
        it.addElement("wynik", true)
        it.addElement("jest_wiecej", true)
        it.addElement("pojazdy", true)
        it.addElement("miasta", true)
    }

    /**
     * The list serializers come typed as `KSerializer<*>` and must be cast before a value can be
     * encoded with them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ImageSource) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        ImageBase.writeSelf(value, output, desc)
        val wynik = value.name
        if (output.shouldEncodeElementDefault(desc, 2) || wynik != "") {
            output.encodeStringElement(desc, 2, wynik)
        }
        val jestWiecej = value.enabled
        // The flag is written only when true, since false is its default.
        if (output.shouldEncodeElementDefault(desc, 3) || jestWiecej) {
            output.encodeBooleanElement(desc, 3, jestWiecej)
        }
        val pojazdy = value.tags
        // The list serializers are taken from `ImageSource` by position, so indices 4 and 5 there
        // must be the vehicle and city lists.
        val children = ImageSource.childSerializers()
        // An empty list is left out, unless defaults are forced.
        if (output.shouldEncodeElementDefault(desc, 4) || pojazdy != emptyList<Any?>()) {
            output.encodeSerializableElement(desc, 4, children[4] as KSerializer<Any?>, pojazdy)
        }
        val miasta = value.options
        if (output.shouldEncodeElementDefault(desc, 5) || miasta != emptyList<Any?>()) {
            output.encodeSerializableElement(desc, 5, children[5] as KSerializer<Any?>, miasta)
        }
        output.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val children = ImageSource.childSerializers()
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        // Same order as the descriptor; only the two list serializers are borrowed from
        // `ImageSource`.
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, booleanSerializer, children[4], children[5])
    }

    override fun deserialize(decoder: Decoder): ImageSource {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val children = ImageSource.childSerializers()
        var id: String? = null
        var sesja: String? = null
        var wynik: String? = null
        // A primitive with no null state: if the key is absent it stays false, and mask bit 3
        // stays clear.
        var jestWiecej = false
        var pojazdy: List<*>? = null
        var miasta: List<*>? = null
        var mask = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> done = true
                0 -> { id = input.decodeStringElement(desc, 0); mask = mask or 1 }
                1 -> { sesja = input.decodeStringElement(desc, 1); mask = mask or 2 }
                2 -> { wynik = input.decodeStringElement(desc, 2); mask = mask or 4 }
                3 -> { jestWiecej = input.decodeBooleanElement(desc, 3); mask = mask or 8 }
                // The value decoded so far is passed as the previous value to the list serializer.
                4 -> { pojazdy = input.decodeSerializableElement(desc, 4, children[4], pojazdy) as List<*>?; mask = mask or 16 }
                5 -> { miasta = input.decodeSerializableElement(desc, 5, children[5], miasta) as List<*>?; mask = mask or 32 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The lists are cast to `List<String>` without a check; their element type comes from
        // `ImageSource`'s serializers.
        return ImageSource(mask, id, sesja, wynik, jestWiecej, pojazdy as List<String>?, miasta as List<String>?)
    }
}
