/*
 * Builds the shown text and both cursor maps in one pass over the input. Each allowed character
 * first writes the template's literal characters up to the next '#' and then takes that slot.
 * Every output position records which input position it came from.
 */
package fields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A text field's display filter: characters passing [isAllowed] fill the template's '#' slots in order, the
 * template's other characters are shown between them, and input beyond the last slot is not shown.
 */
open class CharFilterTransformation(val template: String) : VisualTransformation {
    open fun isAllowed(c: Char) = true

    open fun transform(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        // One entry per input offset plus one for the end. For example, template "##-##" on "1234"
        // gives "12-34" with toOut [0,1,2,4,5] and toIn [0,1,2,2,3,4], so the '-' maps to the '3'
        // after it.
        val toOut = IntArray(text.length + 1)
        val toIn = ArrayList<Int>()
        var slot = 0
        text.text.forEachIndexed { i, c ->
            toOut[i] = out.length
            if (isAllowed(c)) {
                while (slot < template.length && template[slot] != '#') {
                    out.append(template[slot++])
                    toIn.add(i)
                }
                if (slot < template.length) {
                    out.append(c)
                    toIn.add(i)
                    slot++
                }
            }
        }
        toOut[text.length] = out.length
        toIn.add(text.length)
        return TransformedText(AnnotatedString(out.toString()), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = toOut[offset]
            override fun transformedToOriginal(offset: Int) = toIn[offset]
        })
    }

    override fun filter(text: AnnotatedString) = transform(text)
}
