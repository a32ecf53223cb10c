/*
 * Builds the car page's two button labels once, as composable lambdas that draw a
 * TextButtonContent inside the caller's row.
 */
package app.cars

import R.composeOn
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** The car page's button labels as composable lambdas (app/ui2/IconContent.java's kinds 1 and 2): TextButtonContent's first two. */
object CarComposables {
    @JvmField val primaryButtonContent = composableLambdaInstance(1033068055, false, label(TextButtonContent.primaryButton))
    @JvmField val secondaryButtonContent = composableLambdaInstance(1033062423, false, label(TextButtonContent.secondaryButton))

    /**
     * The composable's changed-flags argument is ignored, and the content draws in the row scope
     * it is given.
     */
    private fun label(content: TextButtonContent) = { scope: RowScope, composer: Composer, _: Int -> composeOn(composer) { with(content) { scope.invoke() } } }
}
