package app.dialog;

import unsigned.Unit;

import functions.ComposeLambda0;
import functions.FourArgCallback;

/**
 * Every variant resets the same callback with false, 0, 0.0 and null. variantIndex changes nothing
 * about what is passed.
 */
public final class ClickAction implements ComposeLambda0 {
    public final int variantIndex;
    public final FourArgCallback wrapper;

    public ClickAction(FourArgCallback wrapper, int variantIndex) {
        this.variantIndex = variantIndex;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke() {
        switch (variantIndex) {
            case 0: {
                Boolean flag = Boolean.FALSE;
                this.wrapper.call(flag, Integer.valueOf(0), Double.valueOf(0.0d), null);
                break;
            }
            case 1: {
                Boolean flag2 = Boolean.FALSE;
                this.wrapper.call(flag2, Integer.valueOf(0), Double.valueOf(0.0d), null);
                break;
            }
            default: {
                Boolean flag3 = Boolean.FALSE;
                this.wrapper.call(flag3, Integer.valueOf(0), Double.valueOf(0.0d), null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
