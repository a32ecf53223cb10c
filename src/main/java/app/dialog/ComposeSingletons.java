/*
 * Holds two composable lambdas built once in the static initializer: one wraps the DEFAULT text
 * button content and the other wraps the first IconContent variant.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSingletons {
    public static final ComposableLambda FIRST_STYLE;
    public static final ComposableLambda SECOND_STYLE;

    static {
        TextButtonContent defaultContent = TextButtonContent.DEFAULT;
        // composableLambdaInstance receives a fixed key and false for tracking, so each field
        // holds one shared instance for the life of the class.
        FIRST_STYLE = ComposableLambdaKt.composableLambdaInstance(590067190, false, defaultContent);
        IconContent icon = IconContent.ICON_FIRST;
        SECOND_STYLE = ComposableLambdaKt.composableLambdaInstance(-1066039045, false, icon);
    }
}
