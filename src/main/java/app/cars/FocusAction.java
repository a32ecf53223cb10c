package app.cars;

import functions.ComposeLambda0;
import functions.ComposeLambda2;

import unsigned.Unit;

/**
 * Sends a request to the callback: variant 0 focus without flag, 1 delete, anything else focus
 * with the flag set.
 */
public final class FocusAction implements ComposeLambda0 {

    public final int variant;
    public final ComposeLambda2 $onRequest;

    public FocusAction(ComposeLambda2 onRequest, int i) {
        this.variant = i;
        this.$onRequest = onRequest;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                $onRequest.invoke(RequestHost.OnFocus, false);
                return Unit.INSTANCE;
            case 1:
                $onRequest.invoke(RequestHost.OnDelete, false);
                return Unit.INSTANCE;
            default:
                $onRequest.invoke(RequestHost.OnFocus, true);
                return Unit.INSTANCE;
        }
    }
}
