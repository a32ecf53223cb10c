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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps ApiXMapObject to twelve optional elements: strings at 0 to 6, lat and lng as doubles at 7
 * and 8, strings at 9 and 10 and an Int at 11. Any missing element falls back to an empty string,
 * 0.0 or 0.
 */
@OptIn(InternalSerializationApi::class)
object ApiXMapObjectSerializer : GeneratedSerializer<ApiXMapObject> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.ralteria.api.ApiXMapObject", this, 12).apply {
            addElement("typ", true)
            addElement("miasto", true)
            addElement("dzielnica", true)
            addElement("wojewodztwo", true)
            addElement("nazwa", true)
            addElement("ulica", true)
            addElement("nr", true)
            addElement("lat", true)
            addElement("lng", true)
            addElement("flaga", true)
            addElement("miejsce_typ", true)
            // Index 11 is the only Int element, so it alone goes through decodeIntElement and
            // encodeIntElement.
            addElement("blisko_odleglosc", true)
        }

    override fun deserialize(decoder: Decoder): ApiXMapObject {
        val dec = decoder.beginStructure(descriptor)
        // Holders start null and flags false; a flag turns true only when its element is decoded,
        // so an element sent twice keeps the last value.
        var typ: String? = null
        var typSeen1 = false
        var miasto: String? = null
        var miastoSeen1 = false
        var dzielnica: String? = null
        var dzielnicaSeen1 = false
        var wojewodztwo: String? = null
        var wojewodztwoSeen1 = false
        var nazwa: String? = null
        var nazwaSeen1 = false
        var ulica: String? = null
        var ulicaSeen1 = false
        var nr: String? = null
        var nrSeen1 = false
        var lat: Double? = null
        var latSeen1 = false
        var lng: Double? = null
        var lngSeen1 = false
        var flaga: String? = null
        var flagaSeen1 = false
        var miejsceTyp: String? = null
        var miejsceTypSeen1 = false
        var nearbyDistance: Int? = null
        var nearbyDistanceSeen1 = false
        loop@ while (true) {
            // Indices come in input order; an index outside 0 to 11 throws UnknownFieldException,
            // so every accepted key must be one of the twelve names above.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> typ = dec.decodeStringElement(descriptor, 0).also { typSeen1 = true }
                1 -> miasto = dec.decodeStringElement(descriptor, 1).also { miastoSeen1 = true }
                2 -> dzielnica = dec.decodeStringElement(descriptor, 2).also { dzielnicaSeen1 = true }
                3 -> wojewodztwo = dec.decodeStringElement(descriptor, 3).also { wojewodztwoSeen1 = true }
                4 -> nazwa = dec.decodeStringElement(descriptor, 4).also { nazwaSeen1 = true }
                5 -> ulica = dec.decodeStringElement(descriptor, 5).also { ulicaSeen1 = true }
                6 -> nr = dec.decodeStringElement(descriptor, 6).also { nrSeen1 = true }
                // lat and lng are decoded as Double, not String, and default to 0.0 when missing.
                7 -> lat = dec.decodeDoubleElement(descriptor, 7).also { latSeen1 = true }
                8 -> lng = dec.decodeDoubleElement(descriptor, 8).also { lngSeen1 = true }
                9 -> flaga = dec.decodeStringElement(descriptor, 9).also { flagaSeen1 = true }
                10 -> miejsceTyp = dec.decodeStringElement(descriptor, 10).also { miejsceTypSeen1 = true }
                11 -> nearbyDistance = dec.decodeIntElement(descriptor, 11).also { nearbyDistanceSeen1 = true }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Arguments are passed by position in index order, so the constructor's parameter order
        // must match the descriptor; input with only "miasto":"X" and "lat":52.1 gives index 1 set
        // to X, lat 52.1, lng 0.0, a distance of 0 and empty strings elsewhere.
        return ApiXMapObject(
            if (typSeen1) typ!! else "",
            if (miastoSeen1) miasto!! else "",
            if (dzielnicaSeen1) dzielnica!! else "",
            if (wojewodztwoSeen1) wojewodztwo!! else "",
            if (nazwaSeen1) nazwa!! else "",
            if (ulicaSeen1) ulica!! else "",
            if (nrSeen1) nr!! else "",
            if (latSeen1) lat!! else 0.0,
            if (lngSeen1) lng!! else 0.0,
            if (flagaSeen1) flaga!! else "",
            if (miejsceTypSeen1) miejsceTyp!! else "",
            if (nearbyDistanceSeen1) nearbyDistance!! else 0
        )
    }

    override fun serialize(encoder: Encoder, value: ApiXMapObject) {
        val enc = encoder.beginStructure(descriptor)
        // Default values are written only when the format asks for them.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.type != "")
            enc.encodeStringElement(descriptor, 0, value.type)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.city != "")
            enc.encodeStringElement(descriptor, 1, value.city)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.district != "")
            enc.encodeStringElement(descriptor, 2, value.district)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.voivodeship != "")
            enc.encodeStringElement(descriptor, 3, value.voivodeship)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.name != "")
            enc.encodeStringElement(descriptor, 4, value.name)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.street != "")
            enc.encodeStringElement(descriptor, 5, value.street)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.number != "")
            enc.encodeStringElement(descriptor, 6, value.number)
        // Double.compareTo uses a total order, so -0.0 and NaN count as different from 0.0 and are
        // written even when defaults are skipped; only exactly 0.0 is omitted.
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.lat.compareTo(0.0) != 0)
            enc.encodeDoubleElement(descriptor, 7, value.lat)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.lng.compareTo(0.0) != 0)
            enc.encodeDoubleElement(descriptor, 8, value.lng)
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.flag != "")
            enc.encodeStringElement(descriptor, 9, value.flag)
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.placeType != "")
            enc.encodeStringElement(descriptor, 10, value.placeType)
        // A distance of 0 is omitted under a format that skips defaults, and decoding restores the
        // same 0 when the key is absent, so the round trip keeps the value.
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.nearbyDistance != 0)
            enc.encodeIntElement(descriptor, 11, value.nearbyDistance)
        enc.endStructure(descriptor)
    }

    /**
     * Twelve serializers in descriptor order: Double at indices 7 and 8, Int at 11 and String
     * everywhere else.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer,
        StringSerializer, StringSerializer, StringSerializer, StringSerializer,
        DoubleSerializer, DoubleSerializer, StringSerializer, StringSerializer,
        IntSerializer
    )
}
