/*
 * Implements one Function1 class whose int kind decides how invoke combines the argument with the
 * shared MutableState. Kinds 0 to 2 write a value taken from the argument into the state; kinds 3,
 * 4 and the fallback read a function or string out of it and apply it; kind 5 draws using a value
 * stored in it. Every kind except 2 throws NullPointerException when state is null, and only the
 * fallback returns something other than Unit.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import android.content.res.Configuration
import kotlin.jvm.internal.Lambda
import C0.*

/**
 * One-argument lambda whose body is chosen by [kind]; every body works on [state].
 */
class StateLambda(
    @JvmField val state: MutableState<Any?>?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Copies the configuration, so the stored value is a separate object from the one
                // passed in and each call writes a new instance.
                val configuration = Configuration(p1 as Configuration)
                state!!.value = configuration
            }
            1 -> {
                val press = p1 as I.f_2
                // Stores press.b when press.c is true and press.a otherwise.
                state!!.value = if (press.c) press.b else press.a
            }
            2 -> {
                // The ?. call means a null state ignores the list, while a null list is stored as
                // null.
                val list = p1 as List<*>?
                state?.value = list
            }
            3 -> {
                // Unpacks the field and wraps it in a fresh j0.c_2 before passing it to the
                // function held in state.
                val p = (p1 as j0.c_2).a
                (state!!.value as Function1<Any?, Any?>).invoke(j0.c_2(p))
            }
            4 -> {
                val receiver = p1 as J0.k_2
                // Blank means empty or whitespace only, so "" and "  " both skip receiver.d; any
                // other string is passed along with J0.s_2.D.
                if (!(state!!.value as CharSequence).isBlank()) {
                    val value = state.value as String
                    receiver.d(J0.s_2.D, value)
                }
            }
            5 -> {
                // Draws the content, then a line across the full width, inset by half the stroke width.
                val drawScope = p1 as C0.I_2
                drawScope.a()
                val intrinsicHeight = drawScope.v((state!!.value as t.u_2).a)
                val canvasDrawScope = drawScope.n
                // For example, if j0.f_2.b of the draw size is 100 and intrinsicHeight is 4, baseY
                // is 98.
                val baseY = j0.f_2.b(canvasDrawScope.d()) - intrinsicHeight / 2
                m0.d.I(
                    drawScope,
                    (state.value as t.u_2).b,
                    s8.l_2.d(0.0f, baseY),
                    s8.l_2.d(j0.f_2.d(canvasDrawScope.d()), baseY),
                    intrinsicHeight,
                    0.0f,
                    496,
                )
            }
            else -> {
                val floatValue = (p1 as Number).toFloat()
                // The only branch that returns the function's result, cast to Float?, so a null
                // result passes through as null.
                return (state!!.value as Function1<Any?, Any?>).invoke(floatValue) as Float?
            }
        }
        return Unit
    }
}
