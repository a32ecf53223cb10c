// Shrunk names of this library package (sizes and paddings), mapped to the library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds both a property and a function named b, told apart by call syntax: d.b is a fillMaxHeight
 * modifier, and d.b(modifier, fraction) adds fillMaxSize. The a and b values start from a fresh
 * Modifier, not one passed in.
 */
object d {
    @JvmField val a = Modifier.fillMaxWidth()
    @JvmField val b = Modifier.fillMaxHeight()
    @JvmStatic fun b(modifier: Modifier, fraction: Float) = modifier.fillMaxSize(fraction)
    /**
     * Float values are taken as dp with no scaling, so 16f becomes 16.dp; k, o and j do the same.
     */
    @JvmStatic fun c(modifier: Modifier, height: Float) = modifier.height(Dp(height))
    @JvmStatic fun k(modifier: Modifier, size: Float) = modifier.size(Dp(size))
    @JvmStatic fun o(width: Float) = Modifier.width(Dp(width))
    /**
     * requiredWidth keeps this width even when the parent's constraints are narrower.
     */
    @JvmStatic fun j(width: Float) = Modifier.requiredWidth(Dp(width))
}

object c_2 {
    @JvmStatic fun g(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float, default: Int) = modifier.padding(Dp(horizontal), Dp(vertical))
    @JvmStatic fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
    /**
     * Builds the same padding as j.
     */
    @JvmStatic fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int) =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
    /**
     * Start and end follow the layout direction, so in a right-to-left layout start is the right
     * side; the dp value comes back as a Float.
     */
    @JvmStatic fun c(padding: PaddingValues, direction: LayoutDirection) = padding.calculateStartPadding(direction).value
    @JvmStatic fun d(padding: PaddingValues, direction: LayoutDirection) = padding.calculateEndPadding(direction).value
    /**
     * Converts the Int to Float and reuses the Float version, so 8 gives 8.dp.
     */
    @JvmStatic fun g(modifier: Modifier, all: Int) = g(modifier, all.toFloat())
    /**
     * Sizes the height to the content's minimum intrinsic height.
     */
    @JvmStatic fun e(modifier: Modifier) = modifier.height(IntrinsicSize.Min)
}
