/*
 * Tracks the order being priced: requestId starts empty, and details wraps model.pendingOrder anew
 * on each read, so it follows the model's current pending order.
 */
package orders

import app.models.OpstOrder
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The order being priced: the id its next request goes under, and its details. */
class Order(val model: AppViewModel) {
    var requestId: String = ""
    val details get() = OrderDetails(model.pendingOrder)
}

/** [offer] is the dispatch's order the price answers, when one came. */
class OrderDetails(val offer: OpstOrder?)
