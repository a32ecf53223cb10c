/*
 * Looks up the address at a given point, stores it in the screen's address state, or shows a
 * failure message.
 */
package app.ui2

import pl.seldetix.ralteria.R
import ralteria.commonModels.XPoint

class RefreshItemLambda(private val screenState: ScreenState,
                        private val currentLocation: XPoint) {

    suspend operator fun invoke() {
      screenState.viewModel.startLoading()
      val address = screenState.repository!!.api.fetchAddress(currentLocation)
      if (address != null) {
        // The location is overwritten with the queried point, so the stored address keeps the
        // exact coordinates that were asked for.
        screenState.addressState.value = address.copy(location = currentLocation)
        screenState.viewModel.showMessage(0, null)
      } else {
        screenState.viewModel.showMessage(R.string.deduce_address_failed, null)
      }
    }
  }
