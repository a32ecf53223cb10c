package app.dialog

import actions.ViewModelActions

import app.update.Analytics

import model.Contract

import navigation.AcceptRoute

import orders.OrderDetails

import R.X_2
import R.c0_2

import Z5.C_2

import java.util.UUID

import pl.seldetix.ralteria.viewmodels.AppViewModel

import ui.UiKit

import util.Helpers

class ContractPriceConfirmHandler(
    val viewModel: AppViewModel,
    val dialogVisible: X_2,
    val isPrimary: Boolean,
    val contracts: List<*>,
    val isSecondary: Boolean,
    val submitCount: c0_2,
) : n6.k_2 {
    override fun invoke(d: Any?): Any {
        val price = d as Double?
        val viewModel = this.viewModel
        UiKit.log("xPage", "close ContractPriceDialog")
        dialogVisible.setValue(false)
        if (price != null) {
            Analytics.logEvent(Analytics.instance(), "contract_price")

            val base: Contract = if (isPrimary) {
                contracts[0] as Contract
            } else if (isSecondary) {
                contracts[1] as Contract
            } else {
                Contract(false, 0.0, 0, 0.0, 0, 0, null, null, 1023)
            }

            val u = Contract.withPrice(
                base,
                price,
                0,
                764
            )

            val cnt = Helpers.listOfOne(u)
            val requestId = UUID.randomUUID().toString()
            val order = viewModel.order
            order.requestId = requestId
            viewModel.contracts.setValue(cnt)

            ViewModelActions.selectContract(viewModel, 0, u, false)

            submitCount.h(submitCount.g() + 1)
            if ((order.details as OrderDetails).offer != null) {
                Analytics.logStep(Analytics.instance(), "goPriceToAccept")
                viewModel.navigate(AcceptRoute)
            } else {
                ViewModelActions.proceed(viewModel)
            }
        }
        return C_2.a
    }
}
