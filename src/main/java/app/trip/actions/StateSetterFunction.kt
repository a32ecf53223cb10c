/*
 * Writes a converted value into one target state, or runs a callback guarded by it, depending on
 * caseIndex.
 */
package app.trip.actions

import androidx.compose.runtime.MutableState
import C0.*
import i0.*

class StateSetterFunction(
    val target: MutableState<Any?>,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // value as Int == 1 compares the cast value, so 1 gives true, 2 gives false and null
            // throws.
            0  -> { target.value = value as Int == 1 }
            1  -> { target.value = value as R0.y_2 }
            2  -> { target.value = value as Int == 1 }
            3  -> { target.value = value as R0.y_2 }
            4  -> { target.value = value as Int == 0 }
            // Nothing runs while target holds false.
            5  -> { if (target.value as Boolean) (value as C0.I_2).a() }
            6  -> { target.value = (value as i0.q_2).a() }
            7  -> { target.value = (value as i0.q_2).a() }
            else  -> { if (target.value as Boolean) (value as C0.I_2).a() }
        }
    }
}
