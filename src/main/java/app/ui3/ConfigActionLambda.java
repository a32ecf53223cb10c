package app.ui3;

import runtime.MutableStateHolder2;
import functions.ComposeLambda0;
import unsigned.Unit;

/**
 * This is a zero-argument callback that forwards the captured action and state. Both kinds run the
 * same call.
 */
public final class ConfigActionLambda implements ComposeLambda0 {
    public final int kind;
    public final ComposeLambda0 action;
    public final MutableStateHolder2 state;

    public ConfigActionLambda(ComposeLambda0 composeLambda0, MutableStateHolder2 mutableStateHolder2, int i) {
        this.kind = i;
        this.action = composeLambda0;
        this.state = mutableStateHolder2;
    }

    @Override
    public final Object invoke() {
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
