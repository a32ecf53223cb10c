/*
 * Holds two shared composable lambdas created once at class initialization. placeholderLambda
 * wraps ScreenContent kind 2, which draws a text resource, and emptyLambda wraps ScreenContent
 * kind 3, which draws the dismiss icon and is used by ButtonContent's non-zero kind.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlaceholderComposables {
    public static final ComposableLambda emptyLambda;
    public static final ComposableLambda placeholderLambda;

    static {
        ScreenContent screenContent = ScreenContent.placeholderContent;
        placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-1239890643, false, screenContent);
        ScreenContent screenContent2 = ScreenContent.emptyContent;
        emptyLambda = ComposableLambdaKt.composableLambdaInstance(-684962450, false, screenContent2);
    }
}
