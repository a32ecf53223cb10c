/*
 * Serializes XPanelGetInfo, which carries only the optional _idMessage element at index 0.
 * deserialize decodes that one Int if present, records it in bit 1, and passes the bit and the
 * value to an XPanelGetInfo constructor. serialize writes nothing beyond what BaseRecord.write
 * emits between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)

package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("EXPOSED_PROPERTY_TYPE")
public object XPanelGetInfoSerializer : GeneratedSerializer<XPanelGetInfo> {
    public override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("XPanelGetInfo", this, 1)

    init {
        descriptor.addElement("_idMessage", isOptional = true)
    }

    public override fun deserialize(decoder: Decoder): XPanelGetInfo {
        var `_idMessage`: Int = 0
        val dec = decoder.beginStructure(descriptor)
        // This stays 0 when the input has no _idMessage, so the constructor sees the element as
        // absent.
        var bitField0_: Int = 0
        loop@ while (true) {
            val __index = dec.decodeElementIndex(descriptor)

            // -1 is CompositeDecoder.DECODE_DONE; any index other than 0 throws
            // UnknownFieldException.
            when (__index) {
                -1 -> break@loop
                0 -> {
                    `_idMessage` = dec.decodeIntElement(descriptor, 0)
                    bitField0_ = bitField0_ or 1
                }
                else -> throw UnknownFieldException(__index)
            }
        }
        dec.endStructure(descriptor)
        return XPanelGetInfo(bitField0_, `_idMessage`)
    }

    public override fun serialize(encoder: Encoder, value: XPanelGetInfo) {
        val output = encoder.beginStructure(descriptor)
        // This is the only write in the method; this serializer encodes no element itself.
        BaseRecord.write(value, output, descriptor)

        output.endStructure(descriptor)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer())
}
