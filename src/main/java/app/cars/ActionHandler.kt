/*
 * Runs one of several single-argument bodies, chosen by variant, behind a shared (Any?) -> Any?
 * type. invoke casts its argument to the type that variant expects. It then returns a Boolean
 * check, stores the value in a uiState field, passes it to H0_2.d with a date or time pattern,
 * returns formatAddress() of an Address, or returns Unit. An argument of the wrong type for the
 * variant throws ClassCastException at the cast.
 */
package app.cars

import R7.H0_2

import android.webkit.WebView

import ralteria.commonModels.Address
import ralteria.commonModels.PaymentMethod

import R0.*
import L0.*

/**
 * Single-argument callbacks; [variant] selects which body runs.
 */
class ActionHandler(
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (variant) {
            // Variants 0 and 13 require a strictly positive double, so 0.0 gives false, while
            // variant 15 also accepts 0.0.
            0 -> (value as Double) > 0.0
            1 -> {
                uiState.inputState.value = value as Address
                Unit
            }
            2 -> {
                uiState.outputState.value = value as Address
                Unit
            }
            3 -> {
                H0_2.d(value as R7.v_2, "yyyy-MM-dd")
                Unit
            }
            4 -> Unit
            5 -> {
                H0_2.d(value as R7.x_2, "HH:mm")
                Unit
            }
            6 -> Unit
            7 -> {
                val fieldValue = value as R0.y_2
                // An empty a.n string clears isBusy before ownerState is set, and a non-empty one
                // leaves isBusy unchanged.
                if (fieldValue.a.n.length == 0)
                    uiState.isBusy.value = false
                uiState.ownerState.value = fieldValue
                Unit
            }
            8 -> {
                // Only 1 sets isBusy to true; 0, 2 or any other Int sets it to false.
                uiState.isBusy.value = (value as Int) == 1
                Unit
            }
            9 -> {
                // Any code other than 1, including negative ones, falls back to Cash.
                uiState.paymentType.value = when (value as Int) {
                    0 -> PaymentMethod.Cash
                    1 -> PaymentMethod.Card
                    else -> PaymentMethod.Cash
                }
                Unit
            }
            10 -> {
                uiState.carModelState.value = value as R0.y_2
                Unit
            }
            11 -> {
                (value as WebView).settings.javaScriptEnabled = true
                Unit
            }
            12 -> {
                (value as WebView).settings.javaScriptEnabled = true
                Unit
            }
            13 -> (value as Double) > 0.0
            // The range is inclusive, so 0 and 100 pass and 101 fails.
            14 -> (value as Int) in 0..100
            15 -> (value as Double) >= 0.0
            16 -> Unit
            17 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            23 -> Unit
            24 -> (value as Address).formatAddress()
            // The library's variants (18, 22, 25 to 28 and the rest) are in ActionHandlerInternals.kt.
            else -> Unit
        }
    }
}
