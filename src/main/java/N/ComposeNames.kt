// Shrunk names of androidx.compose.material3, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")

package N

import R.composeOn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import k0.a

private fun Int.given(bit: Int) = this and (1 shl bit) == 0
private fun Long.color() = Color(toULong())
@Suppress("UNCHECKED_CAST")
private fun Any.rowContent() = R.withReceiver<RowScope>(this)
@Suppress("UNCHECKED_CAST")
private fun Any.content() = this as @Composable () -> Unit

typealias Q_2 = ColorScheme
val ColorScheme.a get() = primary.a
val ColorScheme.b get() = onPrimary.a
val ColorScheme.f get() = secondary.a
val ColorScheme.g get() = onSecondary.a
val ColorScheme.n get() = background.a
val ColorScheme.o get() = onBackground.a
val ColorScheme.p get() = surface.a
val ColorScheme.q get() = onSurface.a
val ColorScheme.w get() = error.a
val ColorScheme.x get() = onError.a

typealias n3_2 = Typography
val Typography.c get() = displaySmall
val Typography.e get() = headlineMedium
val Typography.f get() = headlineSmall
val Typography.g get() = titleLarge
val Typography.h get() = titleMedium
val Typography.j get() = bodyLarge
val Typography.k get() = bodyMedium
val Typography.l get() = bodySmall
val Typography.m get() = labelLarge

typealias f2_2 = Shapes
val Shapes.c get() = medium

object g2_2 {
    @JvmField val a = LocalShapes
}

object T_2 {
    @JvmField val a = LocalColorScheme
}

object o3_2 {
    @JvmField val a = LocalTypography
}

object b0_2 {
    @JvmField val a = LocalContentColor
}

object G2_2 {
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composeOn(composer) {
        Text(
            text, modifier ?: Modifier,
            if (default.given(2)) Color(color.toULong()) else Color.Unspecified,
            if (default.given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            null, fontWeight, null,
            if (default.given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration, textAlign,
            if (default.given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            if (default.given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            !default.given(12) || softWrap,
            if (default.given(13)) maxLines else Int.MAX_VALUE,
            if (default.given(14)) minLines else 1,
            onTextLayout,
            if (default.given(16)) style!! else LocalTextStyle.current,
        )
    }
}

object V1_2 {
    @JvmStatic fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        Button(
            { onClick() }, modifier ?: Modifier, !default.given(2) || enabled, if (default.given(3)) shape!! else ButtonDefaults.shape,
            if (default.given(4)) colors!! else ButtonDefaults.buttonColors(),
            if (default.given(5)) elevation else ButtonDefaults.buttonElevation(), border,
            if (default.given(7)) contentPadding!! else ButtonDefaults.ContentPadding, content = content.rowContent(),
        )
    }

    @JvmStatic fun c(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        HorizontalDivider(
            modifier ?: Modifier, if (default.given(1)) Dp(thickness) else DividerDefaults.Thickness,
            if (default.given(2)) color.color() else DividerDefaults.color,
        )
    }

    @JvmStatic
    fun d(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer,
        changed: Int, default: Int,
    ) = composeOn(composer) {
        IconButton(
            { onClick() }, modifier ?: Modifier, !default.given(2) || enabled,
            if (default.given(3)) colors!! else IconButtonDefaults.iconButtonColors(), content = content.content(),
        )
    }

    @JvmStatic
    fun f(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        TextButton(
            onClick, modifier ?: Modifier, !default.given(2) || enabled, if (default.given(3)) shape!! else ButtonDefaults.textShape,
            if (default.given(4)) colors!! else ButtonDefaults.textButtonColors(),
            if (default.given(5)) elevation else null, content = content.rowContent(),
        )
    }

    @JvmStatic fun i(composer: Composer) = composeOn(composer) { MaterialTheme.colorScheme }
    @JvmStatic fun g(checkedColor: Long, composer: Composer) = composeOn(composer) { CheckboxDefaults.colors(checkedColor.color()) }
    @JvmStatic fun j(composer: Composer) = composeOn(composer) { MaterialTheme.typography }
}

object l2_2 {
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, content: Any, composer: Composer,
        changed: Int, default: Int,
    ) = composeOn(composer) {
        val surfaceColor = if (default.given(2)) color.color() else MaterialTheme.colorScheme.surface
        Surface(
            modifier ?: Modifier, if (default.given(1)) shape!! else RectangleShape, surfaceColor,
            if (default.given(3)) contentColor.color() else contentColorFor(surfaceColor),
            if (default.given(4)) Dp(tonalElevation) else Dp(0f), content = content.content(),
        )
    }
}

typealias m2_2 = CheckboxColors
typealias p2 = TextFieldColors

/** OutlinedTextFieldDefaults.colors as R8 left it: a set bit of [default] keeps the default of that colour. */
object u2_2 {
    @JvmStatic fun c(
        focusedText: Long, unfocusedText: Long, disabledText: Long, focusedBorder: Long, unfocusedBorder: Long, disabledLabel: Long,
        composer: Composer, default: Int,
    ) = composeOn(composer) {
        val d = OutlinedTextFieldDefaults.colors()
        fun pick(bit: Int, value: Long, fallback: Color) = if (default.given(bit)) value.color() else fallback
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = pick(0, focusedText, d.focusedTextColor), unfocusedTextColor = pick(1, unfocusedText, d.unfocusedTextColor),
            disabledTextColor = pick(2, disabledText, d.disabledTextColor), focusedBorderColor = pick(3, focusedBorder, d.focusedIndicatorColor),
            unfocusedBorderColor = pick(4, unfocusedBorder, d.unfocusedIndicatorColor), disabledLabelColor = pick(5, disabledLabel, d.disabledLabelColor),
        )
    }
}

object A_2 {
    @JvmStatic fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, default: Int) =
        composeOn(composer) {
            val d = ButtonDefaults.buttonColors()
            ButtonDefaults.buttonColors(
                if (default.given(0)) container.color() else d.containerColor, if (default.given(1)) content.color() else d.contentColor,
                if (default.given(2)) disabledContainer.color() else d.disabledContainerColor,
                if (default.given(3)) disabledContent.color() else d.disabledContentColor,
            )
        }
}

/** OutlinedTextField on a String, as R8 left it (the parameters it dropped take their defaults). */
object L1_2 {
    @JvmStatic fun b(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?, label: Any?,
        trailingIcon: Any?, leadingIcon: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Boolean, a12: Int, a13: Int, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composeOn(composer) {
        OutlinedTextField(
            value, { onValueChange(it) }, modifier ?: Modifier, enabled, textStyle = textStyle ?: LocalTextStyle.current,
            label = (label as Any?)?.content(), leadingIcon = leadingIcon?.content(), trailingIcon = trailingIcon?.content(),
            shape = shape ?: OutlinedTextFieldDefaults.shape, colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}

/** OutlinedTextField on a TextFieldValue, as R8 left it. */
object B2_2 {
    @JvmStatic fun a(
        value: TextFieldValue, onValueChange: (Any?) -> Any?, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        a15: Any?, colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composeOn(composer) {
        OutlinedTextField(
            value, { onValueChange(it) }, modifier ?: Modifier, readOnly = readOnly, textStyle = textStyle ?: LocalTextStyle.current,
            label = label?.content(), placeholder = placeholder?.content(), leadingIcon = leadingIcon?.content(), isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None, keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = singleLine, colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}
