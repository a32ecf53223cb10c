/*
 * Snaps a CompassView's scale animation to 1.0 as a coroutine with one suspension point, in
 * snapTo. The first call sets label 1 and snaps. A resume in label 1 rethrows any failure and
 * otherwise returns Unit, and other labels throw IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class ResetScaleCoroutine(
    val owner: CompassView,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return ResetScaleCoroutine(this.owner, completion as Continuation<Any?>)
    }

    /**
     * Each invoke builds a new instance through create, so label starts at 0 and the snap runs on
     * every call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResetScaleCoroutine).invokeSuspend(Result.success(Unit))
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
            val scale = this.owner.scale
            this.label = 1
            if (scale.snapTo(this, 1.0f) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
