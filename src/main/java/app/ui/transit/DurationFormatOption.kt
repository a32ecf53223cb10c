/*
 * Converts an offset pattern option into minute and seconds output modes and appends the matching
 * offset steps to an OffsetFormatBuilder; kind 0 ('O') is reported as unsupported.
 */
package app.ui.transit

import formatting.FormatSteps
import material.SecondsStep
import util.Helpers

class DurationFormatOption(@JvmField val value: Int, @JvmField val kind: Int) : DurationFormatBuilderPart() {
    override fun getValue(): Int = value

    override fun getSymbol(): Char = when (kind) {
        0 -> 'O'
        1 -> 'X'
        2 -> 'x'
        else -> 'Z'
    }

    fun appendDuration(buffer: OffsetFormatBuilder, isSecondsPrecision: Boolean, isExpanded: Boolean) {
        val k = kind
        val v = value

        // For 'X' and 'x', a count of 1 shows minutes only when nonzero and longer counts always
        // show them; 'Z' always shows them.
        val outputMinute = when (k) {
            0 -> FormatErrors.unsupported(this, null)
            1 -> if (v == 1) OutputMode.IF_NONZERO else OutputMode.ALWAYS
            2 -> if (v == 1) OutputMode.IF_NONZERO else OutputMode.ALWAYS
            else -> OutputMode.ALWAYS
        }

        // Counts up to 3 never show seconds, and larger counts show them only when nonzero. For
        // example, kind 1 with value 4 gives ALWAYS minutes and IF_NONZERO seconds.
        val outputSecond = when (k) {
            0 -> FormatErrors.unsupported(this, null)
            1 -> if (v <= 3) OutputMode.NEVER else OutputMode.IF_NONZERO
            2 -> if (v <= 3) OutputMode.NEVER else OutputMode.IF_NONZERO
            else -> if (v <= 3) OutputMode.NEVER else OutputMode.IF_NONZERO
        }

        // Uses OutputMode's ordering and rejects any combination in which the minute mode sorts
        // below the seconds mode.
        if (outputMinute < outputSecond) {
            throw IllegalArgumentException("Seconds cannot be included without minutes")
        }
        if (isSecondsPrecision) {
            // "Z" may stand in for the whole offset
            Helpers.optional(buffer, "Z", OffsetBodyStep(outputMinute, isExpanded, outputSecond, 1))
            return
        }
        // The seconds-precision path has already returned, so only this path opens an offset and
        // appends the minutes and seconds through SecondsStep.
        FormatSteps.beginOffset(buffer)
        OffsetFormats.append(buffer, outputMinute, SecondsStep(2, outputSecond, isExpanded))
    }
}
