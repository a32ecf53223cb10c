/*
 * The aliases give the ride-time page states shorter names. Each alias is the same type as its
 * page state, so is-checks and when branches match either name.
 */
package models

import app.viewmodel.coroutines.PageState

// The pages during a ride, on which SystemMessageEffect opens the system message dialog.
typealias FreeRidePage = PageState.MainScreenPage
typealias AddressesPage = PageState.RouteSelectPage
typealias WaitingPage = PageState.TripOverviewPage
typealias RideStartedPage = PageState.TripScreenPage
typealias DetailsPage = PageState.TripDetailsPage
