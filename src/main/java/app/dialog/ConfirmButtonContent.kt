/*
 * Emits a button label: each invoke picks one of two texts from d6.g_2.b0 by reading the shared
 * isEditing.element, reads a color value through p.l(o3_2.a), and hands both to G2_2.b with a
 * modifier derived from width, so a change to isEditing shows on the next invoke.
 */
package app.dialog

import androidx.compose.runtime.Composer
import L0.N_2

import N.G2_2
import N.n3_2
import N.o3_2

import Z5.C_2
import R.*
import N.*

class ConfirmButtonContent(
    val isEditing: kotlin.jvm.internal.Ref.BooleanRef,
    val width: Float,
) : n6.o_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val p: Composer = composer as Composer
        val flags: Int = (changed as Number).toInt()
        val p_3 = flags and 17
        // Only the bits selected by 17 matter here: flags 16 or 48 give 16, and then, if p.y() is
        // true, only p.M() runs; flags 17 gives 17 and the label is emitted.
        if (p_3 == 16 && p.y()) {
            p.M()
        } else {
            val text = if (isEditing.element) {
                p.S(-207629210)
                val text = d6.g_2.b0(2131755107, p)
                p.q(false)
                text
            } else {
                p.S(-207626427)
                val text2 = d6.g_2.b0(2131755105, p)
                p.q(false)
                text2
            }
            val currentContentColor: N_2 = (p.l(o3_2.a) as n3_2).m
            G2_2.b(
                text,
                z3.b_2.c0(
                    androidx.compose.foundation.layout.d.j(100f),
                    width
                ),
                0L,
                0L,
                null,
                0L,
                null,
                W0.i(3),
                0L,
                0,
                false,
                2,
                0,
                null,
                currentContentColor,
                p,
                0,
                3072,
                56828
            )
        }
        return C_2.a
    }
}
