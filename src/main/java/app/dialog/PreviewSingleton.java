/*
 * Holds one composable lambda, created once in the static initializer around the SECONDARY text
 * button content, with tracking disabled.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewSingleton {
    public static final ComposableLambda PREVIEW_STYLE;

    static {
        TextButtonContent content = TextButtonContent.SECONDARY;
        PREVIEW_STYLE = ComposableLambdaKt.composableLambdaInstance(684477143, false, content);
    }
}
