/*
 * Holds two shared composable lambdas built once at class initialization, wrapping ScreenContent
 * kinds 0 and 1 under fixed group keys with tracking off; errorLambda feeds ButtonContent kind 0
 * and warningLambda feeds IconContent kind 0.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ErrorComposables {
    public static final ComposableLambda errorLambda;
    public static final ComposableLambda warningLambda;

    static {
        ScreenContent screenContent = ScreenContent.errorContent;
        errorLambda = ComposableLambdaKt.composableLambdaInstance(-1253496717, false, screenContent);
        ScreenContent screenContent2 = ScreenContent.warningContent;
        warningLambda = ComposableLambdaKt.composableLambdaInstance(-1559131246, false, screenContent2);
    }
}
