package app.ui3;

import runtime.Composer;
import runtime.ComposeUtils;
import runtime.MutableStateHolder2;
import functions.ComposeLambda0;
import functions.ComposeLambda2;
import unsigned.Unit;

/**
 * Both branches make the same call, so kind does not change behaviour. The third constructor
 * argument is discarded.
 */
public final class ConfigLambda implements ComposeLambda2 {
    public final int kind;
    public final MutableStateHolder2 state;
    public final ComposeLambda0 action;

    public ConfigLambda(MutableStateHolder2 mutableStateHolder2, ComposeLambda0 composeLambda0, int i, int i2) {
        this.kind = i2;
        this.state = mutableStateHolder2;
        this.action = composeLambda0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // Only the force bit is passed and no captured change mask is kept, so every
                // parameter counts as uncertain on restart.
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(1);
                io.sentry.config.a_2.m(this.state, this.action, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(1);
                io.sentry.config.a_2.m(this.state, this.action, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
