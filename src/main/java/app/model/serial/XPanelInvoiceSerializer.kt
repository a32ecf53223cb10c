/*
 * Reads and writes XPanelInvoice with kotlinx.serialization as an optional _idMessage at index 0
 * and a required trip at index 1. deserialize decodes the elements it finds and marks them in a
 * bit mask. It passes the mask, the Int and the trip to the internal XPanelInvoice constructor,
 * which throws when the trip bit is missing. serialize runs BaseRecord.write and then always
 * writes trip, with no default check.
 */
@file:OptIn(InternalSerializationApi::class)

package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ralteria.commonModels.XTrip
import ralteria.commonModels.XTripSerializer

@Suppress("EXPOSED_PROPERTY_TYPE")
public object XPanelInvoiceSerializer : GeneratedSerializer<XPanelInvoice> {
    public override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("XPanelInvoice", this, 2)

    init {
        descriptor.addElement("_idMessage", isOptional = true)
        // isOptional = false marks trip as required in the descriptor, matching the check in the
        // XPanelInvoice constructor.
        descriptor.addElement("trip", isOptional = false)
    }

    public override fun deserialize(decoder: Decoder): XPanelInvoice {
        var _idMessage = 0
        // Bit 1 marks _idMessage and bit 2 marks trip; the constructor fails when bit 2 stays
        // clear.
        var bitField0_ = 0
        var trip: XTrip? = null

        val dec = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val __index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    _idMessage = dec.decodeIntElement(descriptor, 0)
                    bitField0_ = bitField0_ or 1
                }
                1 -> {
                    trip = dec.decodeSerializableElement(descriptor, 1, XTripSerializer, trip)
                    bitField0_ = bitField0_ or 2
                }
                else -> throw UnknownFieldException(__index)
            }
        }

        dec.endStructure(descriptor)
        return XPanelInvoice(bitField0_, _idMessage, trip)
    }

    public override fun serialize(encoder: Encoder, value: XPanelInvoice) {
        val output = encoder.beginStructure(descriptor)

        output.apply {
            BaseRecord.write(value, this, descriptor)
            // Written unconditionally, because trip has no default to skip.
            output.encodeSerializableElement(descriptor, 1, XTripSerializer, value.trip)
        }

        output.endStructure(descriptor)
    }

    /**
     * Index order: Int for _idMessage, then XTripSerializer for trip.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            XTripSerializer
    )
}
