package ralteria.commonModels

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any field still decodes into an XTrip.
 */
@Serializable
data class XTrip(
    val uidTrip: String = "",
    val startTripDate: DateTime? = null,
    val endTripDate: DateTime? = null,
    val addressList: List<Address> = emptyList(),
    val price: XTripPrice? = null,
    val priceWaitingTime: Double = 0.0,
    val waitingTimeInMinutes: Int = 0,
    val isSecretCustomerPhoneNumber: Boolean = false,
    val customerPhoneNumber: String = "",
    val customerNIP: String = "",
    val customerEmail: String = "",
    val invoiceRequest: Boolean = false,
    val methodOfPayment: MethodOfPayment = MethodOfPayment.Cash,
    val paid: Boolean = false,
    val invoice: XInvoice? = null,
    val surcharges: List<XSurcharge> = emptyList(),
    val possibleSurcharges: MutableList<XSurcharge>? = null,
    val subPrices: List<Double> = emptyList(),
    val priceAcceptedByCustomer: Boolean = false,
    val xPanelWorks: Boolean = false,
    val usedXDrogomierz: Boolean = false,
    val opstIdOrder: Int = 0,
    val percentageDiscount: Int = 0,// in percentage
    val quotaDiscount: Double = 0.0,
    val blikPaymentAvailable: Boolean = false,
    val invoiceAvailable: Boolean = false,
    val createManual: Boolean = false,
    val usedXDrogomierzPrice: Boolean = false,
    val priceXDrogomierz: XTripPrice? = null
) {

    fun hasAnyDiscount(): Boolean {
        // Because && binds tighter than ||, this reads as (price present and surcharge plus
        // waiting price above zero) or any percentage discount or any quota discount; with no
        // price only the two discount fields count.
        return price != null && price.priceSurcharge + priceWaitingTime > 0.0 || percentageDiscount != 0 || quotaDiscount != 0.0
    }

    fun getTotalPrice(): Double {
        price?.let {
            // The total is the price field plus the waiting-time charge, with surcharges and
            // discounts not applied here; for example price 40.0 and priceWaitingTime 5.5 give
            // 45.5.
            return it.price + priceWaitingTime
        }
        // A trip with no price has a total of 0.0 even when priceWaitingTime is set.
        return 0.0
    }

    fun hasStartTripDate(): Boolean {
        return startTripDate != null
    }

}
