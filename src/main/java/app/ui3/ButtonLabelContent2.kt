/*
 * Supplies a three-argument callable that emits the string held in textHolder.element through
 * G2_2.b. The mode fixed at construction picks the colour: mode 0 passes 0L, and any other mode
 * passes the ColorScheme value a, read from the composer through N.T_2.a.
 */
package app.ui3

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import N.G2_2
import R.*
import N.*

/**
 * Etykieta przycisku tekstowego; w trybie innym niż 0 w kolorze ze schematu kolorów.
 */
class ButtonLabelContent2(val textHolder: kotlin.jvm.internal.Ref.ObjectRef<*>,
                          val mode: Int) :
    n6.o_2 {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
         when (mode) {
            0->   {
                val composer = composerArg as Composer
                // Only a masked value of exactly 0x10 lets composer.y() decide between
                // composer.M() and emitting the label. For example, changedArg 0x11 or 0x00 masks
                // to something other than 0x10, so the label is emitted. The cast of element fails
                // if it is null or not a String.
                if (((changedArg as Number).toInt() and 0x11) == 0x10 && composer.y() ) composer.M() else {
                    G2_2.b(
                        textHolder.element as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
            else->       {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0x11) == 0x10 && composer.y() ) composer.M() else {
                    G2_2.b(
                        textHolder.element as String, null, (composer.l(N.T_2.a) as ColorScheme).a, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }

            }}
        return Z5.C_2.a
    }
}
