/*
 * Defines aliases only: each name is the same PageState type, not a new class.
 */
package app.models

import app.viewmodel.coroutines.PageState

// The pages under the names app/trip/actions/ViewModelAction.kt sets them by.
typealias ClearedState = PageState.ClearedState
typealias HomePageState = PageState.HomePageState
typealias PriceAcceptedState = PageState.PriceAcceptedState
