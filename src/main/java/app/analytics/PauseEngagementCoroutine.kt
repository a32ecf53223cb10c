/*
 * Stops any running offset animation on a CompassView as a two-state coroutine. The first call
 * invokes offset.stop, suspending if it must. A resume in label 1 only checks the result before
 * returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class PauseEngagementCoroutine(
    val owner: CompassView,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return PauseEngagementCoroutine(this.owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PauseEngagementCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val offset = this.owner.offset
            // Set before calling stop, so a resume after suspension skips straight to the result
            // check; any label other than 0 or 1 throws.
            this.label = 1
            if (offset.stop(this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
