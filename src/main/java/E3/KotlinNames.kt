// Shrunk names of the Kotlin runtime, mapped to it.
package E3

/** A `when` without a matching branch: Kotlin's NoWhenBranchMatchedException, as R8 left its construction. */
fun o_2(unused: Int) = NoWhenBranchMatchedException()
