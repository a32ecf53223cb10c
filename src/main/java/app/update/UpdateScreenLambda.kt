package app.update

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import R.composeOn
import R.*
import androidx.compose.foundation.layout.Box

/**
 * The caseIndex picks which composable body this shared lambda runs; argument and argument2 are cast
 * to a different type in each case, so the callers have to pass matching types. Its library case
 * (the descriptor comparison) is in UpdateScreenLambdaInternals.kt.
 */
class UpdateScreenLambda(val argument: Any?, val caseIndex: Int, val argument2: Any?) : (Any?, Any?) -> Any? {
/** Case 0, the overlay's content (AppViewModel.updateOverlay): the host and the content drawn in its Box. */
constructor(host: Any?, content: Any?) : this(host, 0, content)
override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (caseIndex) {
    0 -> {
        val composer = p1 as Composer
        // The low two bits are the change flags; 2 together with a composer that allows skipping
        // means nothing changed, so the group is skipped.
        val flags = (p2 as Number).toInt() and 3
        if (flags == 2 && composer.y()) {
            composer.M()
        } else {
            val baseModifier = d0.m_2.a
            composer.S(1947175070)
            val target = argument as overlay.OverlayHost
            val changed = composer.i(target)
            var remembered = composer.H()
            // The handler is rebuilt only when target changed or nothing is remembered yet;
            // otherwise the same instance is kept, so the pointer input is not restarted.
            if (changed || remembered == R.l_2.a) {
                remembered = PointerInputHandler(target)
                composer.c0(remembered)
            }
            val pointerBlock = remembered as suspend (w0.C_2) -> Unit
            composer.q(false)
            val modifier = w0.w_2.b(baseModifier, Unit, pointerBlock)

            // The content runs in a Box that takes the overlay's pointer input.
            composeOn(composer) {
                Box(modifier) {
                    val integer = 0
                    (argument2 as ComposableLambda).invoke(composer, integer)
                }
            }
        }
        Unit
    }
    // Cases 1 to 6 are in UpdateScreenLambdaUnreached.kt; the library's in UpdateScreenLambdaInternals.kt.
    else -> Unit
    }
}
}
