// Shrunk names of androidx.compose.foundation.layout (Row, Column, Box, Spacer), mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName", "ObjectPropertyName")

package y

import R.composeOn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/**
 * S_2 and M_2 name MeasurePolicy and PaddingValues. M_2 also names the two padding builder
 * functions below.
 */
typealias S_2 = MeasurePolicy
typealias M_2 = PaddingValues

object T_2 {
    /**
     * The library's shared RowScope instance, so callers outside a Row's content lambda can still
     * use RowScope modifiers.
     */
    @JvmField val a: RowScope = RowScopeInstance
    /**
     * weight is a RowScope member, so it is reached through with(scope), and fill stays at its
     * default.
     */
    @JvmStatic fun a(scope: RowScope, modifier: Modifier, weight: Float) = with(scope) { modifier.weight(weight) }
}

object u_2 {
    @JvmField val a: ColumnScope = ColumnScopeInstance
    @JvmStatic fun b(scope: ColumnScope, modifier: Modifier, weight: Float) = with(scope) { modifier.weight(weight) }
    /**
     * With fill false, the child may measure smaller than its weighted share.
     */
    @JvmStatic fun b(scope: ColumnScope, modifier: Modifier, weight: Float, fill: Boolean) = with(scope) { modifier.weight(weight, fill) }
}

/**
 * Same as u_2.b with fill, written as a ColumnScope extension.
 */
fun ColumnScope.a(modifier: Modifier, weight: Float, fill: Boolean) = modifier.weight(weight, fill)

object k_2 {
    // Start is horizontal only, and Top and Bottom are vertical only. Center and SpaceBetween
    // serve both directions.
    @JvmField val a = Arrangement.Start
    @JvmField val c = Arrangement.Top
    @JvmField val d = Arrangement.Bottom
    @JvmField val e = Arrangement.Center
    @JvmField val g = Arrangement.SpaceBetween
}

/**
 * Floats are taken as dp: M_2(16f, 8f, 16f, 8f) gives 16 dp at the sides and 8 dp above and below.
 */
fun M_2(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
/**
 * h_2(8f) puts 8 dp between each pair of neighbouring children.
 */
fun h_2(space: Float) = Arrangement.spacedBy(Dp(space))

object Q_2 {
    // Builds the Row policy inside composeOn, on the caller's composer.
    @JvmStatic fun a(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
        composeOn(composer) { rowMeasurePolicy(horizontal, vertical) }
}

object s_2 {
    @JvmStatic fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        composeOn(composer) { columnMeasurePolicy(vertical, horizontal) }
}

object o_2 {
    /**
     * With propagateMinConstraints true, the Box hands its minimum constraints to its content.
     */
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean) = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    /**
     * An empty Box: only the modifier's size and drawing apply.
     */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = composeOn(composer) { Box(modifier) }
}

object c_2 {
    /**
     * A Spacer has no content, so its size comes from the modifier alone.
     */
    @JvmStatic fun b(composer: Composer, modifier: Modifier) = composeOn(composer) { Spacer(modifier) }
}

/**
 * L is one more name for PaddingValues.
 */
typealias L = PaddingValues
/**
 * Dp overload of the Float builder above; Kotlin picks between them by argument type.
 */
fun M_2(start: Dp, top: Dp, end: Dp, bottom: Dp) = PaddingValues(start, top, end, bottom)
// R8's merged class of this package's composed window-insets paddings; kind 3 is read as imePadding.
fun c0_2(kind: Int): @Composable Modifier.() -> Modifier = { imePadding() }
/**
 * i and f_2 are the vertical and horizontal Arrangement types that the policy builders take.
 */
typealias i = Arrangement.Vertical
typealias f_2 = Arrangement.Horizontal
