package app.ui3;

import composable.ComposableLambda;

public abstract class LambdaGroupSix {
    /**
     * This wraps ButtonLabelContent instead of an IconLambda kind.
     */
    public static final ComposableLambda primaryLambda = new ComposableLambda(381808954, ButtonLabelContent.INSTANCE, false);
}
