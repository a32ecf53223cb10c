/*
 * Holds the static composable wrapper for IconLambda's call-icon branch, INSTANCE_7.
 */
package app.ui3;

import composable.ComposableLambda;

public abstract class LambdaGroupFive {
    public static final ComposableLambda primaryLambda = new ComposableLambda(2120236689, IconLambda.INSTANCE_7, false);
}
