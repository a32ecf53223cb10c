/*
 * Continuation state for a suspending call. It stores the resumed result, sets the sign bit of
 * label, and re-enters io.sentry.config.a_2.x with itself.
 */
package app.lazylist

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class RetryContinuation(val completion: Continuation<Any?>?) {
    var down: PointerInputChange? = null
    var pointerRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return io.sentry.config.a_2.x(null, null, this)
    }
}
