// Shrunk names of androidx.compose.foundation.text, mapped to the library.
@file:Suppress("UNCHECKED_CAST", "FunctionName")

package F

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * Names the keyboard action and option types and builds them from plain arguments. Z_2 casts
 * onDone to a done action. a0_2 picks a KeyboardType by its position in keyboardTypes.
 */
typealias Y_2 = KeyboardActionScope
typealias Z_2 = KeyboardActions
typealias a0_2 = KeyboardOptions

fun Z_2(onDone: Any?, default: Int) = KeyboardActions(onDone = onDone as (KeyboardActionScope.() -> Unit)?)
/**
 * For example, 3 picks Number and 4 Phone; an index outside 0..9 throws IndexOutOfBoundsException.
 */
fun a0_2(keyboardType: Int, default: Int) = KeyboardOptions(keyboardType = keyboardTypes[keyboardType])

private val keyboardTypes = KeyboardType.run { listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }
