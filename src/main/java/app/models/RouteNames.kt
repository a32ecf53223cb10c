package app.models

import app.viewmodel.coroutines.PageState

/** The route page, where the trip's addresses are edited (the stop coroutine opens it so). */
typealias EditAddressesState = PageState.RouteSelectPage
