/*
 * Wraps RegexMatch.next as a function value that carries a name and signature for Kotlin
 * reflection. The shared NEXT instance steps from one match to the following one.
 */
package app.util2

import kotlin.jvm.internal.FunctionReferenceImpl

class MatchNextRef(
    i: Int,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int
) : FunctionReferenceImpl(i, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val p1 = p1 as RegexMatch
        return p1.next()
    }

    companion object {
        @JvmField
        val NEXT = MatchNextRef(
            1,
            RegexMatch::class.java, "next",
            /* signature= */ "next()" + "Lkotlin/text/MatchResult;",
            0
        )
    }
}
