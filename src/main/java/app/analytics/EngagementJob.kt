/*
 * Runs a CompassView's offset animation as a hand-built coroutine state machine. Step 0 picks a
 * motion spec and, if nothing is animating, snaps the offset to delayMillis. Step 1 resumes after
 * that snap and step 2 resumes after animateTo. The animation targets the current offset plus
 * delayMillis and moves the view through an EngagementCallback on each frame. When it ends, the
 * view is made inactive and animating is cleared; a CancellationException skips that reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import animation.AnimatedValue
import animation.ContinuousMotionSpec
import animation.MotionSpec
import geometry.PackedOffset
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class EngagementJob(
    val owner: CompassView,
    val initialState: MotionSpec,
    val delayMillis: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the chosen spec only across the snapTo suspension, and is cleared before animateTo.
     */
    var resolvedState: MotionSpec? = null
    /**
     * 0 before start, 1 while suspended in snapTo and 2 while suspended in animateTo; any other
     * value on resume throws.
     */
    var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val state = this.initialState
        val delay = this.delayMillis
        return EngagementJob(owner, state, delay, completion as Continuation<Any?>)
    }

    /**
     * Starts a fresh copy for the given scope and runs its first step with a success result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as EngagementJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val animatedOffset = this.owner.offset
        try {
            if (this.step != 2) {
                val spec: MotionSpec?
                if (this.step != 0) {
                    if (this.step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    spec = this.resolvedState
                    result.throwOnFailure()
                    this.owner.onChange.invoke()
                } else {
                    result.throwOnFailure()
                    val running = animatedOffset.isRunning()
                    // A running animation keeps initialState only if it is a ContinuousMotionSpec
                    // and otherwise falls back to MotionDefaults.spec. An idle one uses
                    // initialState as given.
                    spec = if (running) {
                        if (initialState is ContinuousMotionSpec) initialState else MotionDefaults.spec
                    } else {
                        initialState
                    }
                    // Only an idle offset is snapped first, so an animation already running
                    // continues from where it is.
                    if (!animatedOffset.isRunning()) {
                        val startOffset = PackedOffset(this.delayMillis)
                        this.resolvedState = spec
                        this.step = 1
                        if (animatedOffset.snapTo(this, startOffset) == suspended) {
                            return suspended
                        }
                        this.owner.onChange.invoke()
                    }
                }
                val initialMillis = (animatedOffset.currentValue() as PackedOffset).packedValue
                val targetMillis = PackedOffset.plus(initialMillis, this.delayMillis)
                val offset = this.owner.offset
                val targetOffset = PackedOffset(targetMillis)
                val callback = EngagementCallback(this.owner, targetMillis)
                this.resolvedState = null
                this.step = 2
                if (AnimatedValue.animateTo(offset, targetOffset, spec, callback, this, 4) == suspended) {
                    return suspended
                }
            } else {
                result.throwOnFailure()
            }
            // Reached both when animateTo returns without suspending and on a step-2 resume whose
            // result is not a failure.
            val defaultState = CompassView.DEFAULT_STATE
            this.owner.setActive(false)
            this.owner.animating = false
        } catch (e: CancellationException) {
            // A cancelled job ends without resetting the view.
        }
        return Unit
    }
}
