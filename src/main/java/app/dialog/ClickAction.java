/*
 * Adapts a four-argument callback into a no-argument action, so a click handler can fire the
 * wrapped callback with fixed arguments.
 */
package app.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ClickAction implements Function0 {
    public final int variantIndex;
    public final Function4 wrapper;

    public ClickAction(Function4 wrapper, int variantIndex) {
        this.variantIndex = variantIndex;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke() {
        // Every variant, including any index that falls into default, calls the wrapper with
        // false, 0, 0.0 and null and ignores its return value; the action itself always returns
        // Unit.
        switch (variantIndex) {
            case 0: {
                Boolean flag = Boolean.FALSE;
                this.wrapper.invoke(flag, Integer.valueOf(0), Double.valueOf(0.0d), null);
                break;
            }
            case 1: {
                Boolean flag2 = Boolean.FALSE;
                this.wrapper.invoke(flag2, Integer.valueOf(0), Double.valueOf(0.0d), null);
                break;
            }
            default: {
                Boolean flag3 = Boolean.FALSE;
                this.wrapper.invoke(flag3, Integer.valueOf(0), Double.valueOf(0.0d), null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
