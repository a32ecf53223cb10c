/*
 * No-argument callback that hands its captured Function0 and MutableState to
 * io.sentry.config.a_2.n and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConfigActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ConfigActionLambda(Function0 composeLambda0, MutableState mutableStateHolder2, int i) {
        this.kind = i;
        this.action = composeLambda0;
        this.state = mutableStateHolder2;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind, taken from the constructor's last argument,
        // does not change what invoke does.
        switch (this.kind) {
            case 0:
                io.sentry.config.a_2.n(this.action, this.state);
                return Unit.INSTANCE;
            default:
                io.sentry.config.a_2.n(this.action, this.state);
                return Unit.INSTANCE;
        }
    }
}
