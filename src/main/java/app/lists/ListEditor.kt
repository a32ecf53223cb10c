// The price-list names a sync brings, under the name the sync calls: the logic of setPriceListNames in
// app/ui/util/ListEditor.kt, a file that stays out of the build (it needs library internals).
package app.lists

import pl.seldetix.ralteria.viewmodels.AppViewModel

object ListEditor {
    fun applyUpdates(model: AppViewModel, priceListNames: List<String>) {
        model.priceListNames.value = priceListNames
        if (priceListNames.isNotEmpty() && !priceListNames.contains(model.currentParameters().priceListName)) {
            model.setLocalParameters(
                model.currentParameters().copy(priceListName = if (priceListNames.size >= 2) priceListNames[0] else "")
            )
        }
    }
}
