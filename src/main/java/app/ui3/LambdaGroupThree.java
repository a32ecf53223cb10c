/*
 * Static composable wrapper for IconLambda kind 4, the placeholder icon.
 */
package app.ui3;

import composable.ComposableLambda;

public abstract class LambdaGroupThree {
    public static final ComposableLambda primaryLambda = new ComposableLambda(1957858455, IconLambda.INSTANCE_4, false);
}
