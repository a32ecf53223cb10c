package app.ui.dialogs;

import Z.a_2;

/**
 * Shared composable lambdas, one per icon kind; each key must stay unique and stable so the
 * composer can match restarts.
 */
public abstract class IconLambdaHolder {
    public static final a_2 composable1;
    public static final a_2 composable2;
    public static final a_2 composable3;
    public static final a_2 composable4;
    public static final a_2 composable5;
    public static final a_2 composable6;

    static {
        IconComposables text = IconComposables.TEXT;
        composable1 = new a_2(-688140956, text, false);
        IconComposables tintedIcon = IconComposables.TINTED_ICON;
        composable2 = new a_2(-200093850, tintedIcon, false);
        IconComposables placeholder = IconComposables.PLACEHOLDER;
        composable3 = new a_2(-95322762, placeholder, false);
        IconComposables lockIcon = IconComposables.LOCK_ICON;
        composable4 = new a_2(315287604, lockIcon, false);
        IconComposables visibilityIcon = IconComposables.VISIBILITY_ICON;
        composable5 = new a_2(386166939, visibilityIcon, false);
        IconComposables visibilityOffIcon = IconComposables.VISIBILITY_OFF_ICON;
        composable6 = new a_2(1644142642, visibilityOffIcon, false);
    }
}
