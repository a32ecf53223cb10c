// The app's merged lambda classes of package H7 under their shrunk names (kind D), written from their call sites in
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
@file:Suppress("UNCHECKED_CAST")

package H7

import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XSurcharge

/** The discounts and surcharges dialog's answer (percentage, amount, surcharges) goes into the trip. */
class g_2(val kind: Int, val model: AppViewModel) : (Any?, Any?, Any?) -> Any? {
    /**
     * Applies the discounts dialog's answer. A copy of the current trip with the new percentage,
     * amount and surcharge list replaces it through updateTrip, and every other field of the trip
     * is kept. The arguments must be an Int, a Double and a list of XSurcharge, or the casts
     * throw.
     */
    override fun invoke(percent: Any?, quota: Any?, surcharges: Any?): Any? {
        model.updateTrip(model.trip().copy(percentageDiscount = percent as Int, quotaDiscount = quota as Double,
            surcharges = surcharges as List<XSurcharge>))
        // Unit is returned because the function type needs a value.
        return Unit
    }
}

/** Restarts TripDetailsHelper.EmptyListMessage (kind 13) or AppUtils.blankScreen (kind 12): the first-commit merged class. */
typealias s_2 = app.coroutines.CombineOperation
