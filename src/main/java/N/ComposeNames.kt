// Shrunk names of androidx.compose.material3, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")

package N

import R.composeOn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.graphics.takeOrElse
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

/**
 * Gives material3's colours, typography, shapes, locals and composables package names, and
 * rebuilds each composable from the flat argument list its callers pass: a composer, change flags
 * and a default mask in which a set bit marks a parameter as not given. given(bit) reads that
 * mask. Colours, text sizes and dimensions arrive as packed Longs or Floats, and each one marked
 * as not given is replaced by the library's own default. Content slots arrive as Any and are cast
 * to the slot's composable type just before use.
 */
private fun Int.given(bit: Int) = this and (1 shl bit) == 0
/**
 * Reads a Long as Color's packed bits, the same form Color.value holds.
 */
private fun Long.color() = Color(toULong())
// A content lambda as the library takes it. The cast is generic, so no function-arity check runs: a composable lambda
// is every FunctionN at once, and Kotlin's check would take it for a Function2.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.typed() = this as T
/**
 * Row content, the slot type that Button, OutlinedButton and TextButton take.
 */
private fun Any.rowContent() = typed<@Composable RowScope.() -> Unit>()
/**
 * Plain content, used for icon buttons, surfaces, labels, icons and navigation items.
 */
private fun Any.content() = typed<@Composable () -> Unit>()
/**
 * Content drawn in a column scope.
 */
private fun Any.columnContent() = typed<@Composable ColumnScope.() -> Unit>()

/**
 * Getters over the scheme's primary, secondary, background, surface and error roles and their
 * on-colours, each read through a.
 */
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

/**
 * The typography's text styles by role, from displaySmall down to labelLarge; each one is a
 * TextStyle.
 */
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
/**
 * The theme's medium shape slot.
 */
val Shapes.c get() = medium

/**
 * The theme's locals as fields; read one with current inside a composable to get the shapes,
 * colour scheme, typography or content colour in effect.
 */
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

/**
 * Text with each optional argument gated by its mask bit: 2 colour, 3 font size, 7 letter spacing,
 * 10 line height, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines and 16 style.
 */
object G2_2 {
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composeOn(composer) {
        // For example, a default with bit 2 set gives Color.Unspecified, so the colour comes from
        // the style or the local content colour. softWrap is true when bit 12 is set and the given
        // value otherwise, and overflow is read as TextOverflow's Int value. fontStyle and
        // fontFamily are always null, and with bit 16 clear style must not be null.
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

/**
 * Button wrappers, each a composeOn block that maps its mask onto the material call.
 */
object V1_2 {
    @JvmStatic fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // Bits: 2 enabled, 3 shape, 4 colours, 5 elevation and 7 padding; border is passed as
        // given. A set bit 2 makes the button enabled whatever enabled holds. A clear bit 3 or 4
        // requires a non-null shape or colours.
        Button(
            { onClick() }, modifier ?: Modifier, !default.given(2) || enabled, if (default.given(3)) shape!! else ButtonDefaults.shape,
            if (default.given(4)) colors!! else ButtonDefaults.buttonColors(),
            if (default.given(5)) elevation else ButtonDefaults.buttonElevation(), border,
            if (default.given(7)) contentPadding!! else ButtonDefaults.ContentPadding, content = content.rowContent(),
        )
    }

    @JvmStatic fun e(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // With bit 6 set, the border follows enabled through outlinedButtonBorder, so a disabled
        // button also gets the disabled border; a clear bit 6 passes border as given, even null.
        OutlinedButton(
            { onClick() }, modifier ?: Modifier, !default.given(2) || enabled, if (default.given(3)) shape!! else ButtonDefaults.outlinedShape,
            if (default.given(4)) colors!! else ButtonDefaults.outlinedButtonColors(),
            border = if (default.given(6)) border else ButtonDefaults.outlinedButtonBorder(!default.given(2) || enabled),
            contentPadding = if (default.given(7)) contentPadding!! else ButtonDefaults.ContentPadding, content = content.rowContent(),
        )
    }

    @JvmStatic fun c(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        // Bits: 1 thickness in dp and 2 colour, with DividerDefaults where they are set; thickness
        // 2f with bit 1 clear draws a 2 dp line.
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
        // Bits: 2 enabled and 3 colours; a clear bit 3 requires non-null colours.
        IconButton(
            { onClick() }, modifier ?: Modifier, !default.given(2) || enabled,
            if (default.given(3)) colors!! else IconButtonDefaults.iconButtonColors(), content = content.content(),
        )
    }

    @JvmStatic
    fun f(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // Same bits as b, but elevation defaults to null here, so the text button has no shadow.
        TextButton(
            { onClick() }, modifier ?: Modifier, !default.given(2) || enabled, if (default.given(3)) shape!! else ButtonDefaults.textShape,
            if (default.given(4)) colors!! else ButtonDefaults.textButtonColors(),
            if (default.given(5)) elevation else null, content = content.rowContent(),
        )
    }

    /**
     * Read the theme's colour scheme and typography; these are composable reads, so they need the
     * composer.
     */
    @JvmStatic fun i(composer: Composer) = composeOn(composer) { MaterialTheme.colorScheme }
    /**
     * Only the checked colour is set; the other checkbox colours keep their defaults.
     */
    @JvmStatic fun g(checkedColor: Long, composer: Composer) = composeOn(composer) { CheckboxDefaults.colors(checkedColor.color()) }
    @JvmStatic fun j(composer: Composer) = composeOn(composer) { MaterialTheme.typography }
}

object l2_2 {
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, content: Any, composer: Composer,
        changed: Int, default: Int,
    ) = composeOn(composer) {
        // An unspecified colour (AppColors' default) leaves the theme's.
        val surfaceColor = if (default.given(2)) color.color().takeOrElse { MaterialTheme.colorScheme.surface } else MaterialTheme.colorScheme.surface
        // Bits: 1 shape (RectangleShape otherwise), 2 colour, 3 content colour and 4 tonal
        // elevation (0 dp otherwise). Without a given content colour, contentColorFor pairs one
        // with the surface colour, for example onSurface for surface.
        Surface(
            modifier ?: Modifier, if (default.given(1)) shape!! else RectangleShape, surfaceColor,
            if (default.given(3)) contentColor.color() else contentColorFor(surfaceColor),
            if (default.given(4)) Dp(tonalElevation) else Dp(0f), content = content.content(),
        )
    }
}

typealias m2_2 = CheckboxColors
typealias p2 = TextFieldColors

object A_2 {
    /**
     * Each of the four colours comes from its argument only when its bit, 0 to 3, is clear;
     * otherwise it comes from ButtonDefaults.
     */
    @JvmStatic fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, default: Int) =
        composeOn(composer) {
            // The defaults are fetched once and used for every colour whose bit is set.
            val d = ButtonDefaults.buttonColors()
            ButtonDefaults.buttonColors(
                if (default.given(0)) container.color() else d.containerColor, if (default.given(1)) content.color() else d.contentColor,
                if (default.given(2)) disabledContainer.color() else d.disabledContainerColor,
                if (default.given(3)) disabledContent.color() else d.disabledContentColor,
            )
        }
    /**
     * Takes all four packed colours with no mask, so each must hold a real colour.
     */
    @JvmStatic fun d(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int) =
        composeOn(composer) { ButtonDefaults.buttonColors(containerColor.color(), contentColor.color(), disabledContainerColor.color(), disabledContentColor.color()) }
}

object L1_2 {
    /** OutlinedTextField as R8 left it (without readOnly, suffix, supportingText and interactionSource); [default] is the library's mask. */
    @JvmStatic fun a(
        value: TextFieldValue, onValueChange: Any, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?, label: Any?, placeholder: Any?,
        leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composeOn(composer) {
        // Bits used: 3 enabled, 13 isError, 18 maxLines and 19 minLines; null arguments fall back
        // to the library's defaults. isError is true only when bit 13 is clear and isError is
        // true. With bit 18 set, singleLine true gives one line and false gives no limit.
        @Suppress("UNCHECKED_CAST")
        OutlinedTextField(
            value, onValueChange as (TextFieldValue) -> Unit, modifier ?: Modifier, !default.given(3) || enabled,
            textStyle = textStyle ?: LocalTextStyle.current, label = label?.content(), placeholder = placeholder?.content(),
            leadingIcon = leadingIcon?.content(), trailingIcon = trailingIcon?.content(), prefix = prefix?.content(),
            isError = default.given(13) && isError, visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default, keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine, maxLines = if (default.given(18)) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
            minLines = if (default.given(19)) minLines else 1, shape = shape ?: OutlinedTextFieldDefaults.shape,
            colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
    /** OutlinedTextField on a String, as R8 left it (the parameters it dropped take their defaults). */
    @JvmStatic fun b(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?, label: Any?,
        trailingIcon: Any?, leadingIcon: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Boolean, a12: Int, a13: Int, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composeOn(composer) {
        // Only the value, callback, modifier, enabled flag, text style, label, icons, shape and
        // colours reach the field; enabled is taken as given, with no mask bit. Note that
        // trailingIcon comes before leadingIcon in the parameter order.
        OutlinedTextField(
            value, { onValueChange(it) }, modifier ?: Modifier, enabled, textStyle = textStyle ?: LocalTextStyle.current,
            label = (label as Any?)?.content(), leadingIcon = leadingIcon?.content(), trailingIcon = trailingIcon?.content(),
            shape = shape ?: OutlinedTextFieldDefaults.shape, colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}

object u2_2 {
    /** OutlinedTextFieldDefaults.colors with the text and container colours R8 kept (0 where not given). */
    @JvmStatic fun c(
        focusedTextColor: Long, unfocusedTextColor: Long, disabledTextColor: Long, focusedContainerColor: Long,
        unfocusedContainerColor: Long, disabledContainerColor: Long, composer: Composer, default: Int,
    ) = composeOn(composer) {
        // Gives the packed colour when the bit is clear and Unspecified otherwise. Bit 3 is
        // skipped, so the container colours read bits 4 to 6; for example, default 1 keeps the
        // default focused text colour.
        fun Long.ifGiven(bit: Int) = if (default.given(bit)) color() else Color.Unspecified
        // copy keeps the default of each colour left Unspecified.
        OutlinedTextFieldDefaults.colors().copy(
            focusedTextColor = focusedTextColor.ifGiven(0), unfocusedTextColor = unfocusedTextColor.ifGiven(1), disabledTextColor = disabledTextColor.ifGiven(2),
            focusedContainerColor = focusedContainerColor.ifGiven(4), unfocusedContainerColor = unfocusedContainerColor.ifGiven(5),
            disabledContainerColor = disabledContainerColor.ifGiven(6),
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
        // readOnly, isError and singleLine are taken as given, with no mask. The field's line
        // limits follow singleLine alone: one line when it is true, no limit otherwise.
        OutlinedTextField(
            value, { onValueChange(it) }, modifier ?: Modifier, readOnly = readOnly, textStyle = textStyle ?: LocalTextStyle.current,
            label = label?.content(), placeholder = placeholder?.content(), leadingIcon = leadingIcon?.content(), isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None, keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = singleLine, colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}

/**
 * Navigation bar item colours, built from seven packed Longs in the constructor's order.
 */
typealias o1_2 = androidx.compose.material3.NavigationBarItemColors
/** A navigation bar item's colours from their packed values. */
fun o1_2(selectedIcon: Long, selectedText: Long, indicator: Long, unselectedIcon: Long, unselectedText: Long, disabledIcon: Long, disabledText: Long) =
    androidx.compose.material3.NavigationBarItemColors(selectedIcon.color(), selectedText.color(), indicator.color(), unselectedIcon.color(),
        unselectedText.color(), disabledIcon.color(), disabledText.color())
/**
 * Getters in constructor order: selected icon, selected text, indicator, unselected icon,
 * unselected text, disabled icon and disabled text.
 */
val o1_2.a get() = selectedIconColor.a
val o1_2.b get() = selectedTextColor.a
val o1_2.c get() = selectedIndicatorColor.a
val o1_2.d get() = unselectedIconColor.a
val o1_2.e get() = unselectedTextColor.a
val o1_2.f get() = disabledIconColor.a
val o1_2.g get() = disabledTextColor.a

object x1_2 {
    /** A navigation bar item, as R8 left it: a null modifier and the two falses stand for enabled and always-shown label left at their defaults. */
    @JvmStatic fun b(scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: Any, modifier: Modifier?, enabled: Boolean, label: Any?,
                     alwaysShowLabel: Boolean, colors: o1_2, composer: Composer, changed: Int) = composeOn(composer) {
        // NavigationBarItem is a RowScope extension, so it is called inside scope. enabled and
        // alwaysShowLabel are not passed, so both keep the library's default of true.
        with(scope) { NavigationBarItem(selected, onClick, icon.content(), modifier ?: Modifier, label = label?.content(), colors = colors) }
    }
}
