/*
 * Pulls trip status from the API into the TimerViewModel, using its isActive field as a busy flag.
 * The response's steps become surcharges in mainState, and its price fields become an XPriceList
 * in uiState. Its updates then go through ListEditor.
 */
package app.viewmodel.coroutines

import app.ui.util.ListEditor
import kotlinx.coroutines.delay
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XPriceListFare3Options
import ralteria.commonModels.XPriceListXDrogomierz
import ralteria.commonModels.XPriceListRalteRia
import ralteria.commonModels.XSurcharge
import app.models.LocalParameters
import taxi.api.*

/** The picked price list's name, which the request sends as nazwa_cennika. */
private val LocalParameters.token get() = priceListName

internal suspend fun syncData(currentTime: Long, timer: TimerViewModel): Boolean {
    // A caller that arrives during another sync polls every 10 ms until that sync ends, then
    // reports true even if that sync failed.
    if (timer.isActive) {
        while (timer.isActive) {
            delay(10)
        }
        return true
    }
    timer.isActive = true
    return try {
        val v = timer.viewModel
        // A null response returns false; finally still clears isActive, and lastUpdate stays
        // unchanged.
        val r = v.xTaxiApi.requestTripStatus(
            v.credentials(), v.preferences().token, v.sessionManager.session().settings.extendedMode
        ) ?: return false
        timer.lastUpdate = currentTime
        val steps = r.steps
        timer.mainState.value = steps.map { s -> XSurcharge(s.id, s.price, s.name) }
        val skewXY = XPriceListXDrogomierz(r.xSkew,r.ySkew,r.skewX,r.coordMode,r.coordQuality,r.coordWidth,r.coordAnchor,r.coordHeight,r.coordDelay,r.coordRetries,r.coordEnabled, r.coordExpire)
        val xTax = XPriceListRalteRia(r.minuteRate, r.pollDelay)
        val fare2Info = r.markStyle
        val markInfo = XPriceListFare3Options(r.markHeight)
        timer.uiState.value =
            XPriceList("", r.priceI, r.priceII,r.priceIII,r.priceIV,r.priceV, r.priceVI,fare2Info,markInfo,xTax,skewXY)

        ListEditor.applyUpdates(timer.viewModel, r.updates)

        true
    } finally {
        timer.isActive = false
    }
}
