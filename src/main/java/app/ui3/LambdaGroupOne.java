/*
 * Static composable wrappers for IconLambda kinds 0 and 1: the back/exit label and the pin icon.
 */
package app.ui3;

import composable.ComposableLambda;

public abstract class LambdaGroupOne {
    public static final ComposableLambda primaryLambda = new ComposableLambda(316295439, IconLambda.INSTANCE_0, false);
    public static final ComposableLambda secondaryLambda = new ComposableLambda(-2084337971, IconLambda.INSTANCE_1, false);
}
