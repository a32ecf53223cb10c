package app.update

import app.cars.GestureCallback
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A pointer-input block that forwards gestures on target to a GestureCallback with mode 3.
 */
class PointerInputHandler(private val target: A5.B_2) : suspend (w0.C_2) -> Unit {
    override suspend fun invoke(scope: w0.C_2) {
        val callback = GestureCallback(3, target)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            v.D_2.c(scope, null, callback, continuation, 7)
        }
    }
}
