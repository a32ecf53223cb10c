/*
 * Holds one trip as an immutable serializable record: its times, route addresses, prices, customer
 * contact and payment flags, each with a default, so a bare XTrip() is an empty trip that has not
 * started. Totals, discount and progress answers are computed on demand from the fields. Changes
 * go through copy, as withWaitingTime does. XTripBuilder and the companion's serializer table
 * support decoding by element index, where index n is the n-th primary-constructor property;
 * build() is called once all values are set. forDriver seeds a new trip from a driver's account.
 */
package ralteria.commonModels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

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
    /**
     * A trip written by hand (the new receipt's, app/trip/actions/ViewModelAction.kt): the values its form gives, in this
     * class's order; it is marked as created manually, which the receipt's way back reads.
     */
    constructor(
        uidTrip: String, startTripDate: DateTime, endTripDate: DateTime, addressList: List<Address>, price: XTripPrice,
        customerPhoneNumber: String, customerNIP: String, customerEmail: String, invoiceRequest: Boolean,
        methodOfPayment: MethodOfPayment, paid: Boolean, priceAcceptedByCustomer: Boolean, xPanelWorks: Boolean,
    ) : this(uidTrip, startTripDate, endTripDate, addressList, price, customerPhoneNumber = customerPhoneNumber,
        customerNIP = customerNIP, customerEmail = customerEmail, invoiceRequest = invoiceRequest, methodOfPayment = methodOfPayment,
        paid = paid, priceAcceptedByCustomer = priceAcceptedByCustomer, xPanelWorks = xPanelWorks, createManual = true)

    /**
     * && binds tighter than ||, so this is true when a price exists and its surcharge plus the
     * waiting-time price is above zero, or when either discount is nonzero. For example, no price
     * with percentageDiscount 10 gives true, while a price with surcharge 0.0, waiting price 0.0
     * and no discounts gives false.
     */
    fun hasAnyDiscount(): Boolean {
        return price != null && price.priceSurcharge + priceWaitingTime > 0.0 || percentageDiscount != 0 || quotaDiscount != 0.0
    }

    /**
     * Adds the price object's price to the waiting-time charge, e.g. 30.0 + 5.5 = 35.5. Without a
     * price object the result is 0.0, even when priceWaitingTime is set.
     */
    fun getTotalPrice(): Double {
        price?.let {
            return it.price + priceWaitingTime
        }
        return 0.0
    }

    /** The trip with its waiting time set (as Java, which can't name copy's arguments, sets it). */
    fun withWaitingTime(priceWaitingTime: Double, waitingTimeInMinutes: Int) =
        copy(priceWaitingTime = priceWaitingTime, waitingTimeInMinutes = waitingTimeInMinutes)

    fun hasStartTripDate(): Boolean {
        return startTripDate != null
    }

    /**
     * Only the start date is checked, so a trip that has also ended still counts as active;
     * isInProgress adds the check for a missing end.
     */
    fun isActive() = hasStartTripDate()

    fun isInProgress() = isActive() && endTripDate == null

    /**
     * Collects decoded values for XTripSerializer; absent ones keep XTrip's defaults. The values
     * read through childSerializers() arrive untyped and are cast in build().
     */
    class XTripBuilder {
        var uidTrip: String = ""
        var startTripDate: DateTime? = null
        var endTripDate: DateTime? = null
        var addressList: Any = emptyList<Address>()
        var price: XTripPrice? = null
        var priceWaitingTime: Double = 0.0
        var waitingTimeInMinutes: Int = 0
        var isSecretCustomerPhoneNumber: Boolean = false
        var customerPhoneNumber: String = ""
        var customerNIP: String = ""
        var customerEmail: String = ""
        var invoiceRequest: Boolean = false
        var methodOfPayment: Any = MethodOfPayment.Cash
        var paid: Boolean = false
        var invoice: XInvoice? = null
        var surcharges: Any = emptyList<XSurcharge>()
        var possibleSurcharges: Any? = null
        var subPrices: Any = emptyList<Double>()
        var priceAcceptedByCustomer: Boolean = false
        var xPanelWorks: Boolean = false
        var usedXDrogomierz: Boolean = false
        var opstIdOrder: Int = 0
        var percentageDiscount: Int = 0
        var quotaDiscount: Double = 0.0
        var blikPaymentAvailable: Boolean = false
        var invoiceAvailable: Boolean = false
        var createManual: Boolean = false
        var usedXDrogomierzPrice: Boolean = false
        var priceXDrogomierz: XTripPrice? = null

        /**
         * Every field is passed by position, so this order must follow the primary constructor
         * exactly; two neighbours of the same type in swapped order would compile and quietly
         * trade values. The list casts check only that the value is a List, so wrong element types
         * show up later, where the lists are read.
         */
        @Suppress("UNCHECKED_CAST")
        fun build() = XTrip(
            uidTrip, startTripDate, endTripDate, addressList as List<Address>, price, priceWaitingTime,
            waitingTimeInMinutes, isSecretCustomerPhoneNumber, customerPhoneNumber, customerNIP, customerEmail,
            invoiceRequest, methodOfPayment as MethodOfPayment, paid, invoice, surcharges as List<XSurcharge>,
            possibleSurcharges as MutableList<XSurcharge>?, subPrices as List<Double>, priceAcceptedByCustomer,
            xPanelWorks, usedXDrogomierz, opstIdOrder, percentageDiscount, quotaDiscount, blikPaymentAvailable,
            invoiceAvailable, createManual, usedXDrogomierzPrice, priceXDrogomierz
        )
    }

    companion object {
        /** A new trip, offering what the driver's account allows. */
        fun forDriver(driver: XDriver) =
            XTrip(blikPaymentAvailable = driver.blikPaymentAvailable, invoiceAvailable = driver.invoiceAvailable)

        @Suppress("UNCHECKED_CAST")
        private val serializers = Array(29) {
            when (it) {
                0, 8, 9, 10 -> String.serializer()
                1, 2 -> DateTime.nullable
                3 -> ListSerializer(Address.serializer())
                4, 28 -> XTripPriceSerializer.nullable
                5, 23 -> Double.serializer()
                6, 21, 22 -> Int.serializer()
                12 -> PaymentMethod.serializer()
                14 -> XInvoiceSerializer.nullable
                15, 16 -> ListSerializer(XSurchargeSerializer)
                17 -> ListSerializer(Double.serializer())
                else -> Boolean.serializer()
            }
        } as Array<KSerializer<Any>>

        /** Serializers of the properties by element index. */
        fun childSerializers(): Array<KSerializer<Any>> = serializers
    }

}

typealias Surcharge = XSurcharge
typealias TripSubPrice = Double
/**
 * Property form of getTotalPrice(), for Kotlin callers.
 */
val XTrip.totalPrice get() = getTotalPrice()
