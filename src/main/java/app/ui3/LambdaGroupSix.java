/*
 * Wraps ButtonLabelContent.INSTANCE through Compose's own composableLambdaInstance, not the
 * composable.ComposableLambda constructor the other groups use.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LambdaGroupSix {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(381808954, false, ButtonLabelContent.INSTANCE);
}
