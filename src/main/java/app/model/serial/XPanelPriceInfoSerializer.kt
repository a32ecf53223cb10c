/*
 * Converts XPanelPriceInfo to and from a structure with the optional _idMessage and the required
 * trip, whose contents XTripSerializer handles. Decoding collects the elements present into seen
 * bits 0b1 and 0b10 and lets the XPanelPriceInfo constructor reject input without trip. Encoding
 * writes the base part through BaseRecord.write and then always writes trip as element 1.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ralteria.commonModels.XTrip
import ralteria.commonModels.XTripSerializer

object XPanelPriceInfoSerializer : GeneratedSerializer<XPanelPriceInfo> {
    /**
     * Declaring the type as SerialDescriptor keeps the internal descriptor class out of the public
     * property type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("XPanelPriceInfo", this, 2).apply {
        addElement("_idMessage", true)
        addElement("trip", false)}
    override fun deserialize(decoder: Decoder): XPanelPriceInfo {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        var seen = 0; var idMessage = 0; var trip: XTrip? = null
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = seen or 0b1 }
                // The current trip is passed as previousValue, so a repeated key reaches
                // XTripSerializer together with the value read earlier.
                1 -> { trip = struct.decodeSerializableElement(descriptor, 1, XTripSerializer, trip); seen = seen or 0b10 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        return XPanelPriceInfo(seen, idMessage, trip)}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), XTripSerializer)
    override fun serialize(encoder: Encoder, value: XPanelPriceInfo) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        encodeSerializableElement(descriptor, 1, XTripSerializer, value.trip)
        endStructure(descriptor)}}
