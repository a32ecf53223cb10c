/*
 * Holds a price offer awaiting acceptance: a uidPrices key, lists of addresses and trip prices,
 * and two optional surcharge lists. The seen-mask constructor validates decoded values and fills
 * in defaults, while the second constructor takes every field as given. childSerializers gives
 * XPanelPriceToAcceptSerializer the list serializers, indexed by element.
 */
@file:OptIn(InternalSerializationApi::class)

package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import ralteria.commonModels.Address
import ralteria.commonModels.AddressSerializer
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XSurchargeSerializer
import ralteria.commonModels.XTripPrice
import ralteria.commonModels.XTripPriceSerializer

class XPanelPriceToAccept : BaseRecord {
    val uidPrices: String
    val addressList: List<Address>
    val prices: List<XTripPrice>
    val possibleSurcharges: List<XSurcharge>?
    val surcharges: List<XSurcharge>?

    // seen: bit mask of the elements present in the decoded input; "uidPrices" and "prices" are required
    constructor(
        seen: Int, idMessage: Int, uidPrices: String?, addressList: List<Address>?, prices: List<XTripPrice>?,
        possibleSurcharges: List<XSurcharge>?, surcharges: List<XSurcharge>?) : super(seen, idMessage) {
        // 0b1010 covers uidPrices (bit 1) and prices (bit 3); for example, seen = 0b0011 masks to
        // 0b0010, so the call throws and names prices as missing.
        if (0b1010 != (seen and 0b1010)) throwMissingFieldException(seen, 0b1010, XPanelPriceToAcceptSerializer.descriptor)
        this.uidPrices = uidPrices!!
        // An absent addressList becomes an empty list, while a present one is non-null because its
        // serializer is not nullable.
        this.addressList = if ((seen and 0b100) == 0) emptyList() else addressList!!
        this.prices = prices!!
        // A present surcharge list can still be null, because elements 4 and 5 are decoded as
        // nullable.
        this.possibleSurcharges = if ((seen and 0b10000) == 0) null else possibleSurcharges
        this.surcharges = if ((seen and 0b100000) == 0) null else surcharges
    }

    constructor(uidPrices: String, addressList: List<Address>, prices: List<XTripPrice>, possibleSurcharges: List<XSurcharge>?, surcharges: List<XSurcharge>?) : super() {
        this.uidPrices = uidPrices
        this.addressList = addressList
        this.prices = prices
        this.possibleSurcharges = possibleSurcharges
        this.surcharges = surcharges
    }

    companion object {
        /**
         * Indices 0 and 1 are null because _idMessage and uidPrices use primitive Int and String
         * encoding.
         */
        @JvmField val childSerializers = arrayOf<KSerializer<*>?>(null, null, ListSerializer(AddressSerializer), ListSerializer(XTripPriceSerializer),
            ListSerializer(XSurchargeSerializer), ListSerializer(XSurchargeSerializer))
        fun serializer(): KSerializer<XPanelPriceToAccept> = XPanelPriceToAcceptSerializer }}
