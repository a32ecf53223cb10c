/*
 * Holds one ComposableLambda, built once at class initialization from ToolbarContent.TOOLBAR_TITLE
 * under a fixed group key, untracked.
 */
package app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambda {
    public static final ComposableLambda thirdComposable;

    static {
        ToolbarContent secondaryLabel = ToolbarContent.TOOLBAR_TITLE;
        thirdComposable=ComposableLambdaKt.composableLambdaInstance(961126548, false, secondaryLabel);
    }
}
