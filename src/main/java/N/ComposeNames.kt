// Shrunk names of androidx.compose.material3, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")

package N

import R.composeOn
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

private fun Int.given(bit: Int) = this and (1 shl bit) == 0
private fun Color.raw() = value.toLong()

typealias Q_2 = ColorScheme
val ColorScheme.a get() = primary.raw()
val ColorScheme.b get() = onPrimary.raw()
val ColorScheme.f get() = secondary.raw()
val ColorScheme.g get() = onSecondary.raw()
val ColorScheme.n get() = background.raw()
val ColorScheme.o get() = onBackground.raw()
val ColorScheme.p get() = surface.raw()
val ColorScheme.q get() = onSurface.raw()
val ColorScheme.w get() = error.raw()
val ColorScheme.x get() = onError.raw()

typealias n3_2 = Typography
val Typography.c get() = displaySmall
val Typography.e get() = headlineMedium
val Typography.f get() = headlineSmall
val Typography.g get() = titleLarge
val Typography.j get() = bodyLarge
val Typography.k get() = bodyMedium
val Typography.l get() = bodySmall
val Typography.m get() = labelLarge

object T_2 {
    val a = LocalColorScheme
}

object o3_2 {
    val a = LocalTypography
}

object b0_2 {
    val a = LocalContentColor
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
