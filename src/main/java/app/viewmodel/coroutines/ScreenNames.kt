/*
 * Aliases that forward, unchanged, to members of AppViewModel, PageState and TimerViewModel, and
 * add no logic of their own.
 */
package app.viewmodel.coroutines

import pl.seldetix.ralteria.viewmodels.AppViewModel

// The page shown, the prices offered and the synced price list, under the names the X-Panel's screen job reads them by.
fun AppViewModel.screen() = page()
val PageState.state get() = page
val AppViewModel.pricesFlow get() = contracts
fun TimerViewModel.priceList() = getUiState()
