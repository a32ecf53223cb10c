/*
 * Builds two shared ComposableLambda instances at class initialization. firstComposable wraps
 * ToolbarContent.BUTTON_LABEL, which ModalContent kind 0 renders, and secondComposable wraps
 * IconComposables.HEADER.
 */
package app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    public static final ComposableLambda firstComposable;
    public static final ComposableLambda secondComposable;

    static {
        ToolbarContent confirmLabel = ToolbarContent.BUTTON_LABEL;
        firstComposable = ComposableLambdaKt.composableLambdaInstance(1899499942, false, confirmLabel);
        IconComposables header = IconComposables.HEADER;
        secondComposable = ComposableLambdaKt.composableLambdaInstance(-1411737811, false, header);
    }

}
