/*
 * Snaps a CompassView's offset back to zero, then writes offset 0 to the view and makes it
 * inactive, as a coroutine that may suspend in snapTo. That final step runs on both paths:
 * directly when snapTo returns, or after a resume in label 1 whose result is not a failure. A
 * failed result is rethrown and skips the reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import geometry.PackedOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class ResetEngagementCoroutine(
    val owner: CompassView,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return ResetEngagementCoroutine(this.owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResetEngagementCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val view = this.owner
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val offset = view.offset
            val zeroOffset = PackedOffset(0L)
            // Label 1 marks the pending snapTo; any other label on resume throws.
            this.label = 1
            if (offset.snapTo(this, zeroOffset) == suspended) {
                return suspended
            }
        }
        val defaultState = CompassView.DEFAULT_STATE
        view.updateOffset(0L)
        view.setActive(false)
        return Unit
    }
}
