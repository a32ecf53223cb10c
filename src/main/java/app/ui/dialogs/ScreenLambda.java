package app.ui.dialogs;

import Z.a_2;

/**
 * Single composable lambda wrapping the secondary label, keyed by a fixed id.
 */
public abstract class ScreenLambda {
    public static final a_2 thirdComposable;

    static {
        ToolbarContent secondaryLabel = ToolbarContent.SECONDARY_LABEL;
        thirdComposable=new a_2(961126548, secondaryLabel, false);
    }
}
