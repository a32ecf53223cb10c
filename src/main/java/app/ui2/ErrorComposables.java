package app.ui2;

/**
 * Wraps the error and warning content as composable lambdas with fixed keys.
 */
public abstract class ErrorComposables {
    public static final Z.a_2 errorLambda;
    public static final Z.a_2 warningLambda;

    static {
        // Relies on ScreenContent's static fields being set when this class loads.
        ScreenContent screenContent = ScreenContent.errorContent;
        errorLambda = new Z.a_2(-1253496717, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.warningContent;
        warningLambda = new Z.a_2(-1559131246, screenContent2, false);
    }
}
