/*
 * A suspend block that, when a coroutine runs it, navigates the view model to the route page. The
 * scope it is handed plays no part in the call.
 */
package app.viewmodel.coroutines

import app.models.PageTaxometrOrder
import kotlinx.coroutines.CoroutineScope
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Opens the route page, where the trip's addresses are changed. */
class GoChangeAddressesBlock(private val model: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.navigateTo(PageTaxometrOrder)
}
