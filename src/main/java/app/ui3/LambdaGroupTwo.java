/*
 * Static composable wrappers for IconLambda kinds 2 and 3: the route start/end label and the email
 * icon.
 */
package app.ui3;

import composable.ComposableLambda;

public abstract class LambdaGroupTwo {
    public static final ComposableLambda primaryLambda = new ComposableLambda(1870822208, IconLambda.INSTANCE_2, false);
    public static final ComposableLambda secondaryLambda = new ComposableLambda(1325949634, IconLambda.INSTANCE_3, false);
}
