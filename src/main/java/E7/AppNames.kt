// The app's lambdas that the shrinker put under package E7 (A_2, m_2): the number picks the body.
package E7

/** Kind 1 reads a version name "vvv.rr[.bb]" (or a code as digits) as its code vvv rr bb c, c being 9 for a release; it throws on anything else. */
class A_2(private val text: String, private val kind: Int) : () -> Any? {
    /**
     * Turns a version string into an integer code. A single part is returned as it is; otherwise
     * the code is major*100000 + minor*1000 + build*10 + 9. "2.3.4" gives 200000+3000+40+9 =
     * 203049, and "2.3" gives 203009. A part that isn't a number throws NumberFormatException.
     */
    override fun invoke(): Any? {
        val parts = text.trim().split(".").map { it.toInt() }
        if (parts.size == 1) return parts[0]
        return parts[0] * 100000 + parts[1] * 1000 + parts.getOrElse(2) { 0 } * 10 + 9
    }
}

/** The merged click lambda app/util2/ActionLambda.kt (kinds 4, 5 and 8: a link, the dialler, the update panel's confirm). */
typealias m_2 = app.util2.ActionLambda
