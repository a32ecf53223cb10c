package app.coroutines

/**
 * A coroutine context element carrying the name of the coroutine.
 *
 * @param name the name of the coroutine.
 */

public data class CoroutineNameElement(public val name: String) : d6.a_2(Key) {

    /**
     * Key is one shared instance, so every CoroutineNameElement occupies the same context slot.
     */
    public companion object {
        /**
         * Key of this element in the coroutine context.
         */
        @JvmField
        public val Key: H7.v_2 = H7.v_2()
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"
}
