/*
 * Wraps a compiled java.util.regex Pattern for searching, whole-input matching and match-by-match
 * replacement. Find starts the scan at index 0, and replace walks later matches through
 * RegexMatch.next.
 */
package app.util2

import java.io.Serializable
import java.util.regex.Pattern

class Regex(pattern: String) : Serializable {

    val pattern: Pattern = Pattern.compile(pattern)

    fun find(input: String): RegexMatch? {
        val matcher = pattern.matcher(input)
        return when {
            matcher.find(0) ->
                RegexMatch(matcher, input)
            else ->
                null
        }
    }

    fun matches2(input: CharSequence): Boolean
        = pattern.matcher(input).matches()

    fun replace(
        input: String,
        transform: (Any?) -> Any?
    ): String {
        var match = find(input)
        if (match == null) return input.toString()

        val sb = StringBuilder(input.length)
        var lastStart = 0
        val length = input.length
        do {
            sb.append(input, lastStart, match!!.range().start)
            sb.append(transform.invoke(match) as CharSequence)
            // Copying resumes one past range().end; for a match spanning 2..4, the next copied
            // text starts at index 5.
            lastStart = match!!.range().end + 1
            match = match!!.next()
        } while (lastStart < length && match != null)

        // Text after the last match is copied once the loop stops, whether the matches ran out or
        // the input was used up.
        if (lastStart < length) sb.append(input, lastStart, length)
        return sb.toString()
    }

    override fun toString(): String = pattern.toString()
}
