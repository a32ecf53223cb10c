package app.ui2;

/**
 * Wraps the placeholder and empty content as composable lambdas with fixed keys.
 */
public abstract class PlaceholderComposables {
    public static final Z.a_2 emptyLambda;
    public static final Z.a_2 placeholderLambda;

    static {
        // Relies on ScreenContent's static fields being set when this class loads.
        ScreenContent screenContent = ScreenContent.placeholderContent;
        placeholderLambda = new Z.a_2(-1239890643, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.emptyContent;
        emptyLambda = new Z.a_2(-684962450, screenContent2, false);
    }
}
