/*
 * Function0 that writes a fixed number into the captured int state, chosen by caseIndex: 0 writes
 * 7, 1 writes 8, 2 writes 9, and any other index writes 998.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class ValueSetterLambda implements Function0 {
    public final int caseIndex;
    public final MutableIntState state;

    public ValueSetterLambda(MutableIntState intStateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = intStateHolder;
    }

    @Override // functions.ComposeLambda0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(7);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(8);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(9);
                return Unit.INSTANCE;
            // Index 3 and every other index, such as -1 or 10, write the same 998.
            case 3:
                this.state.setValue(998);
                return Unit.INSTANCE;
            default:
                this.state.setValue(998);
                return Unit.INSTANCE;
        }
    }
}
