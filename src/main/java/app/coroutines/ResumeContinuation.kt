package app.coroutines

/**
 * Continuation that records the resumed result and re-enters the suspending call.
 */
class ResumeContinuation(completion: d6.d?) : f6.c_2(completion) {
    var label = 0
    var result: Any? = null
    var ref: kotlin.jvm.internal.w_2? = null
    override fun invokeSuspend(result: Any?): Any? {
        // Setting the sign bit marks the label, so the re-entered call treats this as a
        // resumption.
        label = label or Int.MIN_VALUE
        this.result = result
        return H7.B_2.J(0L, null, this)
    }
}
