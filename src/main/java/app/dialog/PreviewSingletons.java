/*
 * Creates two shared composable lambdas at class load, both with tracking off: FIRST_PREVIEW wraps
 * the close icon body of IconContent and SECOND_PREVIEW wraps its cached vector icon body.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewSingletons {
    public static final ComposableLambda FIRST_PREVIEW;
    public static final ComposableLambda SECOND_PREVIEW;

    static {
        IconContent icon = IconContent.ICON_SECOND;
        FIRST_PREVIEW = ComposableLambdaKt.composableLambdaInstance(361365229, false, icon);
        IconContent icon2 = IconContent.ICON_THIRD;
        SECOND_PREVIEW = ComposableLambdaKt.composableLambdaInstance(-2056333172, false, icon2);
    }
}
