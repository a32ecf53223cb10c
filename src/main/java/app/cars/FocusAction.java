/*
 * Binds a two-argument request callback to one fixed call, picked by variant, so it can be used
 * wherever a no-argument action is expected.
 */
package app.cars;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FocusAction implements Function0 {

    public final int variant;
    public final Function2 $onRequest;

    public FocusAction(Function2 onRequest, int i) {
        this.variant = i;
        this.$onRequest = onRequest;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends OnFocus with false and 1 sends OnDelete with false. Any other value
        // sends OnFocus with true. The callback's own return value is dropped.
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
