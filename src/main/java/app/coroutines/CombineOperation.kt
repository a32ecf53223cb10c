package app.coroutines

import androidx.compose.runtime.Composer
import app.util.AppUtils
import app.util4.TripDetailsHelper
import n6.n_2
import ralteria.commonModels.Address

/**
 * Each id selects a fixed two-argument behaviour. c and e are cast to the types that id expects,
 * so a mismatched pair throws ClassCastException.
 * Its library cases are in CombineOperationInternals.kt; 12 and 13 restart AppUtils.blankScreen and
 * TripDetailsHelper.EmptyListMessage (H7.s_2 is this class).
 */
class CombineOperation(val id: Int) : n_2 {
    constructor(ignored: Int, id: Int) : this(id)

    override fun invoke(c: Any?, e: Any?): Any? = when (id) {
        9 -> { val index = c as Int; val el = e as Address; el.formatAddress().hashCode() + el.tag }
        12 -> {
            val composer = c as Composer
            val changed = e as Int
            AppUtils.blankScreen(R.d.V(1), composer)
            Z5.C_2.a
        }
        13 -> {
            val composer = c as Composer
            val changed = e as Int
            TripDetailsHelper.EmptyListMessage(R.d.V(1), composer)
            Z5.C_2.a
        }
        else -> { val c = c as String; val el = e as String; !c.equals("Content-Length", ignoreCase = true) }
    }
}
