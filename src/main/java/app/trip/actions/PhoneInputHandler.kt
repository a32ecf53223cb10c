/*
 * Handles input for two fields. Case 0 stores the typed value and clears a flag when the text is
 * empty. Case 1 reduces the text to digits and marks it valid only at exactly six.
 */
package app.trip.actions

import androidx.compose.runtime.MutableState
import R0.*
import L0.*

class PhoneInputHandler(
    val phoneState: MutableState<Any?>,
    val validState: MutableState<Any?>,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val input = value as R0.y_2
                if (input.a.n.isEmpty()) {
                    phoneState.value = false
                }
                validState.value = input
            }
            else -> {
                val field = value as R0.y_2
                val input = field.a.n
                val digits = StringBuilder()
                for (c in input) {
                    if (c.isDigit()) digits.append(c)
                }
                // keep at most six digits
                val clean = E7.q_2.b1(6, digits.toString())
                // For example "12 34" yields "1234", four digits, so validState becomes false.
                validState.value = clean.length == 6
                phoneState.value = R0.y_2.b(field, clean, L0.n_2.b(clean.length, clean.length), 4)
            }
        }
    }
}
