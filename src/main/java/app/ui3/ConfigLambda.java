/*
 * Composable restart lambda that replays io.sentry.config.a_2.m with a captured MutableState and
 * Function0, passing on the composer from each invoke. kind is taken from the constructor's fourth
 * argument, and the boxed Integer argument is unboxed and dropped.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConfigLambda implements Function2 {
    public final int kind;
    public final MutableState state;
    public final Function0 action;

    public ConfigLambda(MutableState mutableStateHolder2, Function0 composeLambda0, int i, int i2) {
        this.kind = i2;
        this.state = mutableStateHolder2;
        this.action = composeLambda0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both cases are identical, so any kind value produces the same call.
        switch (kind) {
            case 0: {
                // The mask is built from the constant 1 and not from a captured value, so each
                // replay sends the same change flags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                io.sentry.config.a_2.m(this.state, this.action, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                io.sentry.config.a_2.m(this.state, this.action, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
