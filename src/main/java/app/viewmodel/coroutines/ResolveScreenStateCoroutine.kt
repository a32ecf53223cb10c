/*
 * Sends the X-Panel the message that matches the page now on screen. After a 200 ms pause it
 * clears the link's pending panel and maps the screen's PageState to an XPanel object built from
 * trip, session, price and timer data. It then sends that object through the ConnectionHub. The
 * grouped pages send nothing unless runAndSkip is set or the page is PriceListState.
 */
package app.viewmodel.coroutines

import app.handlers.*
import app.model.serial.*
import app.models.*
import display.DisplayLink
import app.update.timerViewModel
// The X-Panel's names for the pages MainActivity draws (PageState's objects; app.models names them as the rest of the app does).
import app.viewmodel.coroutines.PageState.WelcomePage as HomePageState
import app.viewmodel.coroutines.PageState.PriceAcceptedState as PriceAcceptedState
import app.viewmodel.coroutines.PageState.ClearedState as FareCalculationState
import app.viewmodel.coroutines.PageState.TripDetailsPage as HistoryState
import app.viewmodel.coroutines.PageState.SettingsPage as SettingsState
import app.viewmodel.coroutines.PageState.RouteSelectPage as StatisticsState
import app.viewmodel.coroutines.PageState.CarPage as ShiftState
import app.viewmodel.coroutines.PageState.LoadingPage as ReportsState
import app.viewmodel.coroutines.PageState.HomePageState as AboutState
import app.viewmodel.coroutines.PageState.MainScreenPage as PriceListState
import app.viewmodel.coroutines.PageState.PhoneInputPage as ProfileState
import app.viewmodel.coroutines.PageState.ReceivePage as MessagesState
import app.viewmodel.coroutines.PageState.EstimatePage as PrinterState
import app.viewmodel.coroutines.PageState.SearchingPage as DiagnosticsState
import app.viewmodel.coroutines.PageState.TripOverviewPage as PriceToAcceptState
import app.viewmodel.coroutines.PageState.PricePage as PriceInfoState
import app.viewmodel.coroutines.PageState.TripScreenPage as TripMessageState
import app.viewmodel.coroutines.PageState.ReceiptPageState as TripEndedState
import app.viewmodel.coroutines.PageState.ReceiptEditPage as InvoiceState
import kotlinx.coroutines.delay
import pl.seldetix.ralteria.viewmodels.AppViewModel

internal suspend fun resolveScreenState(
    dataSource: DisplayLink,
    viewModel: AppViewModel,
    runAndSkip: Boolean,
) {
    val timer = viewModel.timerViewModel
    delay(200)
    // This is cleared before the page check, so it stays null even when the grouped branch returns
    // without sending.
    dataSource.pendingPanel = null
    val state = when (viewModel.screen().state) {
        HomePageState              -> XPanelCabFree()
        // An accepted price shows the trip message only while the trip is in progress; otherwise
        // the cab is reported free.
        PriceAcceptedState         -> if (viewModel.trip().isInProgress()) XPanelTripMessage(viewModel.trip()) else XPanelCabFree()
        FareCalculationState,
        HistoryState,
        SettingsState,
        StatisticsState,
        ShiftState,
        ReportsState,
        AboutState,
        PriceListState,
        ProfileState,
        MessagesState,
        PrinterState,
        DiagnosticsState,
        PageState.ShopPage         -> {
            // Only runAndSkip or the PriceListState page (MainScreenPage) gets through. For
            // example, SettingsPage with runAndSkip false returns here and nothing is sent. On the
            // way through, runAfterDelay runs before the free-cab panel takes the session
            // settings, the timer's price list and the surcharges that syncData stores in
            // mainState.
            if (runAndSkip || viewModel.screen().state == PriceListState) {
                timer.runAfterDelay()
                XPanelCabFree(viewModel.sessionManager.session().settings,
                    timer.priceList(),
                    timer.mainState.value)
            } else return
        }

        // A missing prices value becomes an empty list, so the panel always gets a list of prices.
        PriceToAcceptState         -> XPanelPriceToAccept(
            dataSource.orderId as String,
            viewModel.trip().addressList,
            viewModel.pricesFlow.value ?: emptyList(),
            viewModel.trip().possibleSurcharges,
            viewModel.trip().surcharges
        )


        PriceInfoState             -> XPanelPriceInfo(viewModel.trip())
        TripMessageState           -> XPanelTripMessage(viewModel.trip())
        TripEndedState             -> XPanelTripEnded(viewModel.trip())

        InvoiceState               -> {
            // The invoice panel needs an invoice whose isError is false; a missing or failed
            // invoice falls back to the trip-ended panel.
            if (viewModel.trip().invoice != null && viewModel.trip().invoice?.isError == false)
                XPanelInvoice(viewModel.trip())
            else XPanelTripEnded(viewModel.trip())
        }
    }

    // A null result from sendWaitFor closes every accepted connection.
    if (
        (dataSource.connection as ConnectionHub).sendWaitFor(state) == null
    ) (dataSource.connection as ConnectionHub).closeAccepted()
}
