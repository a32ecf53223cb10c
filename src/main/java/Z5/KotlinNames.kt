// Shrunk names of the Kotlin standard library (package kotlin), mapped to it.
package Z5

import kotlin.jvm.internal.Ref

object C_2 {
    /**
     * Unit has a single instance, so this field is the same object as every Unit returned
     * elsewhere.
     */
    @JvmField val a = Unit
}

/** kotlin.jvm.internal's LongRef (v_2, a name the Kotlin package can't take here) keeps its value in n. */
var Ref.LongRef.n: Long
    get() = element
    set(value) { element = value }
