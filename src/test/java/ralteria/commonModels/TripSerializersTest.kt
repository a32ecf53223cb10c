/*
 * Round-trips a trip and a price list through the custom serializers, using a lenient Json that
 * skips unknown keys.
 */
package ralteria.commonModels

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The hand-written serializers the X-Panel and the server replies go through. */
class TripSerializersTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun tripRoundTripsThroughItsSerializerAndLeavesDefaultsOut() {
        val trip = XTrip(
            uidTrip = "T1", startTripDate = DateTime(2026, 3, 1),
            addressList = listOf(Address(city = "Warszawa", street = "Puławska", number = "1", type = AddressKind.Street)),
            price = XTripPrice(priceOK = true, price = 42.5, partsOfRoute = listOf(XPartRouteInfo(12.0, 3000))),
            priceWaitingTime = 2.0, methodOfPayment = PaymentMethod.Card,
            surcharges = listOf(XSurcharge("B", 5.0, "Bagaż")), percentageDiscount = 10,
        )
        val text = json.encodeToString(XTripSerializer, trip)
        // Fields left at their default, such as the e-mail, are not written.
        assertFalse(text.contains("customerEmail"))
        assertEquals(trip, json.decodeFromString(XTripSerializer, text))
        // An empty object decodes to the all-default trip.
        assertEquals(XTrip(), json.decodeFromString(XTripSerializer, "{}"))
    }

    @Test
    fun priceListFallsBackToDefaultsForMissingAndNonPositiveValues() {
        // The input has three non-positive values and no x_taksometr block. The multiplier of 0
        // becomes 1.0, the rounding steps of -1 and 0 become 0.01, and the missing block takes its
        // defaults, while fare1 keeps its 3.0.
        val list = json.decodeFromString(XPriceListSerializer,
            """{"fare1":3.0,"x_drogomierz":{"distance_multiplier_in_zone_1":0,"round_up_price_to":-1,"round_price_after_discount_to":0}}""")
        assertEquals(3.0, list.fare1, 0.0)
        assertEquals(1.0, list.x_drogomierz.distance_multiplier_in_zone_1, 0.0)
        assertEquals(0.01, list.x_drogomierz.round_up_price_to, 0.0)
        assertEquals(0.01, list.x_drogomierz.round_price_after_discount_to, 0.0)
        assertEquals(XPriceListRalteRia(), list.x_taksometr)
        // Encoding the list that fell back to defaults and decoding it again gives the same list.
        assertEquals(list, json.decodeFromString(XPriceListSerializer, json.encodeToString(XPriceListSerializer, list)))
    }
}
