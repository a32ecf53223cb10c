package app.ui.dialogs;

import Z.a_2;

/**
 * Holds composable lambdas created once at class load; the int keys identify each lambda to the
 * composer and should stay stable.
 */
public abstract class ScreenLambdas {
    public static final a_2 firstComposable;
    public static final a_2 secondComposable;

    static {
        ToolbarContent confirmLabel = ToolbarContent.CONFIRM_LABEL;
        firstComposable = new a_2(1899499942, confirmLabel, false);
        IconComposables header = IconComposables.HEADER;
        secondComposable = new a_2(-1411737811, header, false);
    }

}
