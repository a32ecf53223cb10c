/*
 * Exposes the meter's settings and price lists to the fare page under the names that page uses,
 * and each property reads its source on every access. The surcharge state is cast without checking
 * its element type. TripPrice.new always sets priceOK, so every quote it builds counts as priced.
 */
package app.cars

import androidx.compose.runtime.MutableState
import app.models.LocalParameters
import app.viewmodel.coroutines.TimerViewModel
import ralteria.commonModels.TripPrice
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XPriceListRalteRia
import ralteria.commonModels.XSurcharge

// The names the fare page (FareScreen.kt) reads the meter's state and settings by.

/** The price list the fare is estimated for: the settings' price-list name. */
val LocalParameters.searchText get() = priceListName

/** The surcharges of the meter's price list (TimerViewModel's list), offered on the fare page. */
@Suppress("UNCHECKED_CAST")
val TimerViewModel.prices get() = mainState as MutableState<List<XSurcharge>>

/** The fare page is drawn only while the meter has a price list. */
val XPriceList.isExpanded get() = hasFare1()

/** The taximeter's part of the price list, and its rounding step for a price after a discount. */
val XPriceList.tariff get() = x_taksometr
/**
 * This is a getter, so a changed price list is seen on the next read.
 */
val XPriceListRalteRia.rate get() = round_price_after_discount_to

/** A fare card's price from a quote: its price, the surcharges in it, the route's length and time. */
fun TripPrice.Companion.new(cena: Double, wTymDoplata: Double, dlugoscTrasy: Int, czas: Int) =
    TripPrice(priceOK = true, price = cena, priceSurcharge = wTymDoplata, routeLength = dlugoscTrasy, routeTime = czas)
