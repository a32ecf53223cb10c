/*
 * Converts ride records (RideDetails) to and from a structured object named "taksometr_nowy_kurs"
 * with kotlinx.serialization. The descriptor sets thirty named elements by index and marks each
 * one optional or required. The descriptor, deserialize, childSerializers and serialize all refer
 * to fields by these same indexes, so all four must change together when an element is added,
 * removed or reordered. Decoding collects elements in whatever order they arrive and passes them,
 * with a bitmask of the indexes it saw, to the RideDetails constructor. Encoding always writes the
 * required elements and skips optional ones that hold their empty or zero value, unless the format
 * asks for defaults.
 */
package taxi.api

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

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the library's internal API.
 */
@OptIn(InternalSerializationApi::class)
object NewRideSerializer: GeneratedSerializer<RideDetails> {
    /**
     * The order of elements here sets the index that every decode and encode call below uses. The
     * second argument of addElement marks the element optional (true) or required (false). The
     * size 30 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("taksometr_nowy_kurs",
        NewRideSerializer, 30).apply {
        addElement("konto", true)
        addElement("sesja", true)
        addElement("tag", true)
        addElement("crc",false)
        addElement("id_klient_tran",false)
        addElement("taksometr_uid",false)
        addElement("nip", true)
        addElement("kwota",false)
        addElement("kwota_2", true)
        addElement("kwota_doplat", true)
        addElement("trasa_dlugosc",false)
        addElement("trasa_dlugosc_2", true)
        addElement("rabat_procentowy", true)
        addElement("rabat_kwotowy", true)
        addElement("doplaty", true)
        addElement("forma_platnosci", true)
        addElement("kierowca",false)
        addElement("adresy", true)
        addElement("klient_telefon", true)
        addElement("klient_email", true)
        addElement("start_kursu",false)
        addElement("koniec_kursu",false)
        addElement("trasa_polyline", true)
        addElement("numer_boczny",false)
        addElement("numer_rejestracyjny",false)
        addElement("cena_umowna",false)
        addElement("cena_zaakceptowana_przez_klienta",false)
        addElement("xpanel_pracuje",false)
        addElement("tryb_xdrogomierz",false)
        // id_woz is index 29, the last one, so indexes run from 0 to 29 and every seen-bit fits in
        // the 32-bit Int mask that deserialize builds.
        addElement("id_woz", true)
    }

    /**
     * Reads elements in the order the decoder reports them. An element that never arrives keeps
     * the local default set below: null for strings and lists, 0 or 0.0 for numbers, and false for
     * booleans.
     */
    override fun deserialize(decoder: Decoder): RideDetails {
        return decoder.decodeStructure(descriptor) {
            // For example, if only elements 0, 3 and 7 arrive, the mask ends as 1 + 8 + 128 = 137.
            var seenMask = 0
            var account: String? = null
            var session: String? = null
            var tag: String? = null
            var crc: String? = null
            var clientTransactionId: String? = null
            var taximeterId: String? = null
            var nip: String? = null
            var amount: Double = 0.0
            var amount2: Double = 0.0
            var extraChargeAmount: Double = 0.0
            var distance: Int = 0
            var distance2: Int = 0
            var extraDiscountPercent: Int = 0
            var extraDiscountAmount: Double = 0.0
            var extraCharges: List<*>? = null
            var paymentMethod: String? = null
            var driver: String? = null
            var addresses: List<*>? = null
            var clientTelephone: String? = null
            var clientEmail: String? = null
            var time: String? = null
            var time1: String? = null
            var polyline: String? = null
            var taxiNumber: String? = null
            var taxiPlateNumber: String? = null
            var fixedPrice: Boolean = false
            var priceAcceptedByClient: Boolean = false
            var xpanelWorking: Boolean = false
            var xdrogomierzMode: Boolean = false
            var vehicleId: String? = null
            // The loop ends only on DECODE_DONE. It breaks before the mask update, so that
            // sentinel value is never shifted into the mask.
            loop@ while (true) {
                val i = decodeElementIndex(descriptor)
                when (i) {
                    0 -> account = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    1 -> session = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    2 -> tag = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    3 -> crc = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    4 -> clientTransactionId = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    5 -> taximeterId = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    6 -> nip = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    7 -> amount = this.decodeDoubleElement(this@NewRideSerializer.descriptor,i)
                    8 -> amount2 = this.decodeDoubleElement(this@NewRideSerializer.descriptor,i)
                    9 -> extraChargeAmount = this.decodeDoubleElement(this@NewRideSerializer.descriptor,i)
                    10 -> distance = this.decodeIntElement(this@NewRideSerializer.descriptor,i)
                    11 -> distance2 = this.decodeIntElement(this@NewRideSerializer.descriptor,i)
                    12 -> extraDiscountPercent = this.decodeIntElement(this@NewRideSerializer.descriptor,i)
                    13 -> extraDiscountAmount = this.decodeDoubleElement(this@NewRideSerializer.descriptor,i)
                    // The list elements use the serializers that RideDetails holds at the same
                    // indexes, and they pass the value read so far as the previous value.
                    14 -> extraCharges = this.decodeSerializableElement(this@NewRideSerializer.descriptor,i,
                        RideDetails.childSerializers[14],extraCharges) as List<*>?
                    15 -> paymentMethod = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    16 -> driver = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    17 -> addresses = this.decodeSerializableElement(this@NewRideSerializer.descriptor,i,
                        RideDetails.childSerializers[17],addresses) as List<*>?
                    18 -> clientTelephone = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    19 -> clientEmail = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    20 -> time = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    21 -> time1 = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    22 -> polyline = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    23 -> taxiNumber = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    24 -> taxiPlateNumber = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    25 -> fixedPrice = this.decodeBooleanElement(this@NewRideSerializer.descriptor,i)
                    26 -> priceAcceptedByClient = this.decodeBooleanElement(this@NewRideSerializer.descriptor,i)
                    27 -> xpanelWorking = this.decodeBooleanElement(this@NewRideSerializer.descriptor,i)
                    28 -> xdrogomierzMode = this.decodeBooleanElement(this@NewRideSerializer.descriptor,i)
                    29 -> vehicleId = this.decodeStringElement(this@NewRideSerializer.descriptor,i)
                    // Any index outside 0–29 raises UnknownFieldException, so the size of the
                    // descriptor limits which elements can be accepted.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw  UnknownFieldException(i)
                }
                // Bit per decoded element, used by the constructor to detect missing required fields
                seenMask = seenMask or (1 shl i)
            }
            // After the mask, the arguments follow descriptor index order. Swapping two neighbours
            // of the same type, such as time and time1, would still compile but would exchange
            // their values without any error.
            RideDetails(seenMask, account, session, tag, crc, clientTransactionId, taximeterId, nip, amount, amount2,
                extraChargeAmount, distance, distance2, extraDiscountPercent, extraDiscountAmount, extraCharges,
                paymentMethod, driver, addresses, clientTelephone, clientEmail, time, time1, polyline, taxiNumber,
                taxiPlateNumber, fixedPrice, priceAcceptedByClient, xpanelWorking, xdrogomierzMode, vehicleId)
        }
    }

    /**
     * Each entry's position must match its descriptor index: 7 strings, 3 doubles, 3 ints, a
     * double, list serializer 14, two strings, list serializer 17, seven strings, four booleans
     * and a final string, 30 in all.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(), String.serializer(),
            Double.serializer(), Double.serializer(), Double.serializer(),
            Int.serializer(), Int.serializer(), Int.serializer(),
            Double.serializer(), RideDetails.childSerializers[14], String.serializer(), String.serializer(),
            RideDetails.childSerializers[17],
            String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(),
            Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(),
            String.serializer())
    }

    /**
     * The suppression covers the casts of the two list serializers to KSerializer<Any?>, which are
     * needed to pass the list values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RideDetails) {
        encoder.encodeStructure(descriptor){
            // writeSelf is the only call made before index 4; none of the lines below writes
            // indexes 0–3 directly.
            XRequest.writeSelf(value, this, descriptor)
            // Required elements such as this one are written every time, whatever their value.
            encodeStringElement(descriptor,4,value.clientTransactionId)
            encodeStringElement(descriptor,5,value.taximeterId)
            // Optional elements are written only when the format asks for defaults or the value
            // differs from its default. With defaults off, an empty nip is left out of the output.
            if (shouldEncodeElementDefault(descriptor, 6) || value.nip != "") encodeStringElement(descriptor,6,value.nip)
            encodeDoubleElement(descriptor,7,value.amount)
            // Doubles are compared with compareTo against 0.0, so with defaults off an amount2 of
            // 0.0 is skipped and 12.5 is written.
            if (shouldEncodeElementDefault(descriptor, 8) || value.amount2.compareTo(0.0) != 0) encodeDoubleElement(descriptor,8,value.amount2)
            if (shouldEncodeElementDefault(descriptor, 9) || value.extraChargeAmount.compareTo(0.0) != 0) encodeDoubleElement(descriptor,9,value.extraChargeAmount)
            encodeIntElement(descriptor,10,value.distance)
            // Int elements use the same rule with 0 as the default: a distance2 of 0 is left out,
            // and 1500 is written.
            if (shouldEncodeElementDefault(descriptor, 11) || value.distance2 !=0) encodeIntElement(descriptor,11,value.distance2)
            if (shouldEncodeElementDefault(descriptor, 12) || value.extraDiscountPercent !=0) encodeIntElement(descriptor,12,value.extraDiscountPercent)
            if (shouldEncodeElementDefault(descriptor, 13) || value.extraDiscountAmount.compareTo(0.0) != 0) encodeDoubleElement(descriptor,13,value.extraDiscountAmount)
            // The list is compared by content with an empty list, so an empty list is skipped and
            // a list with at least one item is written.
            if (shouldEncodeElementDefault(descriptor, 14) || value.extraCharges != emptyList<Any?>())
                encodeSerializableElement(descriptor,14, RideDetails.childSerializers[14] as KSerializer<Any?>,value.extraCharges)
            if (shouldEncodeElementDefault(descriptor, 15) || value.paymentMethod != "")
                encodeStringElement(descriptor,15,value.paymentMethod)
            // driver, the two times, the side and plate numbers and the four flags are required,
            // so they are written for every ride.
            encodeStringElement(descriptor,16,value.driver)
            if (shouldEncodeElementDefault(descriptor, 17) || value.addresses != emptyList<Any?>())
                encodeSerializableElement(descriptor,17, RideDetails.childSerializers[17] as KSerializer<Any?>,value.addresses)
            if (shouldEncodeElementDefault(descriptor, 18) || value.clientTelephone != "")
                encodeStringElement(descriptor,18,value.clientTelephone)
            if (shouldEncodeElementDefault(descriptor, 19) || value.clientEmail != "")
                encodeStringElement(descriptor,19,value.clientEmail)
            encodeStringElement(descriptor,20,value.time)
            encodeStringElement(descriptor,21,value.time1)
            if (shouldEncodeElementDefault(descriptor, 22) || value.polyline != "")
                encodeStringElement(descriptor,22,value.polyline)
            encodeStringElement(descriptor,23,value.taxiNumber)
            encodeStringElement(descriptor,24,value.taxiPlateNumber)
            encodeBooleanElement(descriptor,25,value.fixedPrice)
            encodeBooleanElement(descriptor,26,value.priceAcceptedByClient)
            encodeBooleanElement(descriptor,27,value.xpanelWorking)
            encodeBooleanElement(descriptor,28,value.xdrogomierzMode)
            // vehicleId is the only element after the required flags that can be left out.
            if (shouldEncodeElementDefault(descriptor, 29) || value.vehicleId != "")
                encodeStringElement(descriptor,29,value.vehicleId)
        }
    }
}
