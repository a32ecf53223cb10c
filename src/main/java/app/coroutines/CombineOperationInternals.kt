// The library cases the shrinker merged into CombineOperation, moved unchanged (not built), and its cases 10 and 11, which
// restart an AppUiHelpers.PermissionSection that no file holds: see the README.
package app.coroutines

import androidx.compose.runtime.Composer
import H7.s0_2
import app.ui.settings.AppUiHelpers
import app.ui.util.c_2
import app.ui.util.e_2
import app.ui.util.h_2
import app.ui.util.j
import app.ui.util.k_2

/**
 * A two-argument function whose behaviour the id picks; the two-argument constructor drops its
 * first value.
 */
class CombineOperation(val id: Int) : n_2 {
    constructor(ignored: Int, id: Int) : this(id)

    /**
     * Each case casts both arguments to the types it expects, so a mismatched argument throws
     * ClassCastException; ids without a case, such as 9, 12 and 13, take the last branch.
     */
    override fun invoke(c: Any?, e: Any?): Any? = when (id) {
        0 -> { val cr = c as Boolean; val el = e as h_2; cr }
        1 -> { val cr = c as j; val el = e as h_2; cr + el }
        2 -> { val cr = c as j; val el = e as h_2; cr + el }
        3 -> c == e
        4 -> { val cr = c as Int; val el = e as h_2; cr + 1 }
        // When e is an s0_2, c is a count: a non-Int c counts as 1, a count of 0 returns e itself,
        // and 2 gives 3; otherwise c comes back unchanged.
        5 -> { val el = e as h_2; if (e is s0_2) { val count = c as? Int ?: 1; if (count == 0) e else count + 1 } else c }
        6 -> {
            // Keeps the first non-null value: c when it is set, else e if it is an s0_2, else
            // null.
            val cr = c as s0_2?
            val el = e as h_2; cr ?: (el as? s0_2)
        }
        7 -> { val cr = c as M7.v_2; val el = e as h_2; cr }
        8 -> { val cr = c as A8.g_2; val el = e as A8.g_2; if (cr.a != 0) true else false }
        10 -> {
            val composer = c as Composer
            val changed = e as Int
            AppUiHelpers.PermissionSection(R.d.V(1), composer)
            Z5.C_2.a
        }
        11 -> {
            val composer = c as Composer
            val changed = e as Int
            AppUiHelpers.PermissionSection(R.d.V(1), composer)
            Z5.C_2.a
        }
        14 -> {
            val acc = c as String
            val el = e as h_2
            // Joins with a comma: "" and X give "X", then "X" and Y give "X, Y".
            if (acc.isEmpty()) el.toString() else "$acc, $el"
        }
        15 -> {
            var acc = c as j; val element = e as h_2
            // Drops the element's key from the accumulator; if nothing is left, the element alone
            // is the result, and otherwise any entry under e_2.n is taken out and passed first to
            // c_2 around the rest.
            val removed = acc.minusKey(element.key)
            if (removed === k_2.n) element
            else {
                val interceptor = removed[e_2.n]
                if (interceptor == null) c_2(element, removed)
                else {
                    val left = removed.minusKey(e_2.n)
                    if (left === k_2.n) c_2(interceptor, element)
                    else c_2(interceptor, c_2(element, left))
                }
            }
        }
        16 -> { val k = c as Z5.k_2; val i = e as Int; (k.n as String)[i] }
        17 -> { val c = c as Char; val i = e as Int; false }
        18 -> { val c = c as Char; val i = e as Int; c == ' ' }
        19 -> { val c = c as Char; val i = e as Int; c == ' ' }
        20 -> { val c = c as CharSequence; val i = e as Int; c[i] }
        21 -> { val c = c as n5.v_2; val i = e as Int; c.a[i] }
        // True for every name except Content-Length, in any letter case.
        22 -> { val c = c as String; val el = e as String; !c.equals("Content-Length", ignoreCase = true) }
        else -> { val c = c as String; val el = e as String; !c.equals("Content-Length", ignoreCase = true) }
    }
}
