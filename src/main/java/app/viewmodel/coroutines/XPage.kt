package app.viewmodel.coroutines

import app.models.Page

/**
 * Page to show, with an optional waiting mode and an error string resource, where 0 means none.
 */
data class PageState(
    val page: Page,
    val waitingType: WaitingType = WaitingType.NoWaiting,
    val errorResourceID: Int = 0
)
{
    // The pages MainActivity.renderScreen draws; app.models names them as the rest of the app calls them.
    data object LoadingPage : Page
    data object WelcomePage : Page
    data object SearchingPage : Page
    data object ReceiptEditPage : Page
    data object PhoneInputPage : Page
    data object SettingsPage : Page
    data object TripOverviewPage : Page
    data object RouteSelectPage : Page
    data object TripScreenPage : Page
    data object TripDetailsPage : Page
    data object PricePage : Page
    data object EstimatePage : Page
    data object ClearedState : Page
    data object MainScreenPage : Page
    data object HomePageState : Page
    data object ReceivePage : Page
    data object ReceiptPageState : Page
    data object PriceAcceptedState : Page
    data object CarPage : Page
    data object ShopPage : Page

    val mode get() = waitingType
}

typealias XPage = PageState

/** The pages the app shows (the objects in [PageState]); the current one is held by AppViewModel.pageState. */
sealed interface Page
