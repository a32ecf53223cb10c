/*
 * Static composable wrappers for IconLambda kinds 5 and 6: the low-price fuel label and the
 * receipt icon.
 */
package app.ui3;

import composable.ComposableLambda;

public abstract class LambdaGroupFour {
    public static final ComposableLambda primaryLambda = new ComposableLambda(-1488452192, IconLambda.INSTANCE_5, false);
    public static final ComposableLambda secondaryLambda = new ComposableLambda(-1922957790, IconLambda.INSTANCE_6, false);
}
