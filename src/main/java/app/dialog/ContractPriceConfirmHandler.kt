/*
 * Handles the result of a price dialog: the dialog is always hidden, and a non-null Double starts
 * a fixed-price flow. The chosen contract is copied with the new price and contract flags and
 * becomes the only entry in viewModel.contracts. It is sent to setPriceToTrip under a fresh
 * requestId, and then navigation to AcceptRoute or startFixedPriceTrip follows, depending on
 * whether the order details carry an offer.
 */
package app.dialog

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.taxi.util.TaxiActions as ViewModelActions

import app.update.Analytics

import ralteria.commonModels.TripPrice as Contract

import app.viewmodel.coroutines.PageState.PriceAcceptedState as AcceptRoute

import orders.OrderDetails

import Z5.C_2

import java.util.UUID

import pl.seldetix.ralteria.viewmodels.AppViewModel

import app.forms.AppUiUtils as UiKit


class ContractPriceConfirmHandler(
    val viewModel: AppViewModel,
    val dialogVisible: MutableState<Boolean>,
    val isPrimary: Boolean,
    val contracts: List<*>,
    val isSecondary: Boolean,
    val submitCount: MutableIntState,
) : n6.k_2 {
    override fun invoke(d: Any?): Any {
        val price = d as Double?
        val viewModel = this.viewModel
        UiKit.log("xPage", "close ContractPriceDialog")
        dialogVisible.value = false
        if (price != null) {
            Analytics.logEvent(Analytics.instance(), "contract_price")

            // isPrimary is checked before isSecondary; they need contracts to hold at least one or
            // two entries, or the indexing throws, and with neither flag an empty Contract() is
            // used.
            val base: Contract = if (isPrimary) {
                contracts[0] as Contract
            } else if (isSecondary) {
                contracts[1] as Contract
            } else {
                Contract()
            }

            val u = base.copy(
                priceOK = true,
                price = price,
                isContractPrice = true,
            )

            val cnt = listOf(u)
            val requestId = UUID.randomUUID().toString()
            val order = viewModel.order
            order.requestId = requestId
            viewModel.contracts.value = cnt

            ViewModelActions.setPriceToTrip(viewModel, 0, u, false)

            submitCount.intValue += 1
            if ((order.details as OrderDetails).offer != null) {
                Analytics.logStep(Analytics.instance(), "goPriceToAccept")
                viewModel.navigate(AcceptRoute)
            } else {
                ViewModelActions.startFixedPriceTrip(viewModel)
            }
        }
        return C_2.a
    }
}
