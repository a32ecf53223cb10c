/*
 * Reads the dialog's text fields and mode flags at the moment OK is pressed and hands onClose the
 * answer. Both flags count as set only when their value is exactly true, so a null flag means
 * amount mode and no increase.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The surcharges dialog's OK: [onClose] gets the discount, the percentage or the amount as [percentMode] shows its field
 * (the other one 0), negative when the dialog's choice is an [increase], and the [chosen] surcharges. The dialog's first
 * values (percentage, amount, surcharges) are the ones DiscountCloseHandler compares the answer with.
 */
class SubmitPriceCallback(
    val percent: MutableState<TextFieldValue>, val amount: MutableState<TextFieldValue>, val initialPercent: Int, val initialAmount: Double,
    val initialSurcharges: List<*>, val onClose: (Any?, Any?, Any?, Any?) -> Any?, val percentMode: MutableState<Any?>,
    val increase: MutableState<Any?>, val chosen: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val sign = if (increase.value == true) -1 else 1
        val byPercent = percentMode.value == true
        // Only whole numbers parse here, so "12.5" as a percentage gives 0.
        val percentage = if (byPercent) percent.value.text.toIntOrNull() ?: 0 else 0
        // A comma counts as a decimal point, so "12,50" with increase set gives -12.5 as the
        // amount.
        val quota = if (byPercent) 0.0 else amount.value.text.replace(',', '.').toDoubleOrNull() ?: 0.0
        return onClose(true, sign * percentage, sign * quota, chosen.value)
    }
}
