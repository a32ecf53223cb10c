/*
 * Click handler that forwards one value to a captured one-argument callback and returns Unit: kind
 * 0 passes ImageBase.OnFocus, and every other kind passes null.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public CallbackAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(ImageBase.OnFocus);
                return Unit.INSTANCE;
            // Kinds 1 through 5 and the default branch behave identically, so the callback must
            // accept a null argument.
            case 1:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
