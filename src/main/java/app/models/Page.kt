/*
 * Gives page names as aliases of PageState types, so navigating or comparing with any of these
 * names uses the same type. Several names share a target: PageMain, HomePage and
 * FareCalculationState all mean MainScreenPage.
 */
package app.models

import app.viewmodel.coroutines.PageState

typealias Page = app.viewmodel.coroutines.Page

typealias PageInitial = PageState.LoadingPage
typealias PageLogin = PageState.WelcomePage
typealias PageRegister = PageState.PhoneInputPage
typealias PageMain = PageState.MainScreenPage
typealias PageTaxometr = PageState.TripScreenPage
typealias PageTaxometrMenu = PageState.TripOverviewPage
typealias PageTaxometrOrder = PageState.RouteSelectPage
typealias PageDrogomierz = PageState.TripDetailsPage
typealias PageReceipt = PageState.ReceiptPageState
typealias PageNotClearedReceipt = PageState.EstimatePage
typealias PageInvoice = PageState.ReceiptEditPage
typealias PagePriceData = PageState.PricePage
typealias PageConfirmSettings = PageState.SettingsPage
/**
 * PageAbout is the same type as HomePageState.
 */
typealias PageAbout = PageState.HomePageState
typealias PageRequestPermission = PageState.SearchingPage
typealias PageError = PageState.ReceivePage
typealias HomePage = PageState.MainScreenPage
typealias SummaryPage = PageState.ReceiptPageState
/** The refresh after the trip's waiting time is priced: the page shown takes the trip again (AppViewModel.setState). */
object StateEvent {
    /**
     * Refresh is an object with no members, used as a value rather than a type.
     */
    object Refresh
}
typealias ZeroState = PageState.WelcomePage
/** The service's payment page (the main menu's "Sklep", the unpaid badge). */
typealias ReceiptPageState = PageState.ShopPage
/**
 * This is PageState.ReceiptPageState, unlike this package's own ReceiptPageState alias just above,
 * which names ShopPage.
 */
typealias ReceiptSummary = PageState.ReceiptPageState
typealias ReceiptAddresses = PageState.RouteSelectPage
/** The page the about page's back, the trip page's confirmed back and a left fare estimate go to: the main page. */
typealias FareCalculationState = PageState.MainScreenPage
