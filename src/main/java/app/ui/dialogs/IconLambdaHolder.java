/*
 * Wraps six IconComposables instances in ComposableLambda objects once, when the class is first
 * initialized, so every reader of these fields gets the same lambda instance.
 */
package app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdaHolder {
    /**
     * Field n holds kind n, from TEXT through VISIBILITY_OFF_ICON; HEADER is wrapped in
     * ScreenLambdas instead.
     */
    public static final ComposableLambda composable1;
    public static final ComposableLambda composable2;
    public static final ComposableLambda composable3;
    public static final ComposableLambda composable4;
    public static final ComposableLambda composable5;
    public static final ComposableLambda composable6;

    static {
        IconComposables text = IconComposables.TEXT;
        // Each integer is the group key that identifies the lambda to Compose, and false creates
        // it untracked. Keys must stay distinct and unchanged, because recomposition matches
        // lambdas by that identity.
        composable1 = ComposableLambdaKt.composableLambdaInstance(-688140956, false, text);
        IconComposables tintedIcon = IconComposables.TINTED_ICON;
        composable2 = ComposableLambdaKt.composableLambdaInstance(-200093850, false, tintedIcon);
        IconComposables placeholder = IconComposables.PLACEHOLDER;
        composable3 = ComposableLambdaKt.composableLambdaInstance(-95322762, false, placeholder);
        IconComposables lockIcon = IconComposables.LOCK_ICON;
        composable4 = ComposableLambdaKt.composableLambdaInstance(315287604, false, lockIcon);
        IconComposables visibilityIcon = IconComposables.VISIBILITY_ICON;
        composable5 = ComposableLambdaKt.composableLambdaInstance(386166939, false, visibilityIcon);
        IconComposables visibilityOffIcon = IconComposables.VISIBILITY_OFF_ICON;
        composable6 = ComposableLambdaKt.composableLambdaInstance(1644142642, false, visibilityOffIcon);
    }
}
