/*
 * Looks up a typed request through the repository API and either applies the result or shows a
 * message.
 */
package app.ui2

import pl.seldetix.ralteria.R

class LoadItemLambda(private val viewModel: ScreenState,
                     private val request: String) {
      suspend operator fun invoke() {
        val customAddressState = viewModel.repository!!.api.findAddress(request)
        // A null result shows the failure message, and a result without a type shows the
        // in-progress message; only a typed result is applied.
        when {
          customAddressState == null -> viewModel.viewModel.showMessage(
                    R.string.deduce_address_failed, null)
          !customAddressState.hasType() -> viewModel.viewModel.showMessage(
                    R.string.deduce_address_in_progress, null)
          else -> viewModel.applyAddress(customAddressState)
        }
      }
    }
