/*
 * Wraps a zero-argument function and picks what to return by variant. Variants 0, 1 and 2 run it
 * and return Unit, dropping its result, while any other variant returns its result as an int.
 */
package app.cars;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionWrapper implements Function0 {

    public final int variant;
    public final Function0 $value;

    public ActionWrapper(int i, Function0 value) {
        this.variant = i;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$value.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$value.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$value.invoke();
                return Unit.INSTANCE;
            default:
                // The wrapped result must be a Number or the cast throws ClassCastException.
                // intValue truncates, so 2.9 becomes 2.
                return ((Number) this.$value.invoke()).intValue();
        }
    }
}
