// The ride and its surcharge lines under the names CreateTrip passes.
package taxi.api

/**
 * Same values in a different order. This overload takes the amounts first and forwards them to
 * RideDetails with the ids leading and idDriver last. Nothing is converted, so swapping two Double
 * or two Int arguments still compiles.
 */
fun RideDetails(
    amount: Double, amount2: Double, extraChargeAmount: Double, extraDiscountAmount: Double, distance: Int, distance2: Int,
    extraDiscountPercent: Int, clientTransactionId: String, taximeterId: String, nip: String, paymentMethod: String,
    driver: String, clientTelephone: String, clientEmail: String, startDate: String, endDate: String, routeGEO: String,
    carSideNumber: String, carRegistrationNumber: String, idDriver: String, additionalPayments: List<XFirmaTaksometrDoplata>,
    addressList: List<Location2>, xPriceForStops: Boolean, priceAcceptedByCustomer: Boolean, dynamicPriceList: Boolean,
    xDrogomierzWorks: Boolean,
) = RideDetails(
    clientTransactionId, taximeterId, nip, amount, amount2, extraChargeAmount, distance, distance2, extraDiscountPercent,
    extraDiscountAmount, additionalPayments, paymentMethod, driver, addressList, clientTelephone, clientEmail, startDate,
    endDate, routeGEO, carSideNumber, carRegistrationNumber, xPriceForStops, priceAcceptedByCustomer, dynamicPriceList,
    xDrogomierzWorks, idDriver,
)

/**
 * Lets callers write XFirmaTaksometrDoplata(name, price) on the companion; the two arguments go to
 * the nazwa and cena parameters by name.
 */
operator fun XFirmaTaksometrDoplata.Companion.invoke(nameAdditionalService: String, priceAdditionalService: Double) =
    XFirmaTaksometrDoplata(nazwa = nameAdditionalService, cena = priceAdditionalService)
