package app.ui2;

import N.V1_2;

import app.cars.ActionWrapper;
import app.cars.CarComposables;
import app.dialog.PreviewSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content for four button kinds; kinds 0 and 3 pass the action straight through, kinds
 * 1 and 2 wrap it first.
 */
public final class IconContent implements Function2 {
    public final int kind;
    public final Function0 action;

    public IconContent(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                R.p_2 composer = (R.p_2) obj;
                // Draws unless the low mask bits are 2 and the composer can skip, in which case it
                // only skips.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
                    V1_2.d(this.action, null, false, null, ErrorComposables.warningLambda, composer, 196608, 30);
                } else {
                    composer.M();
                }
                return Unit.INSTANCE;
            case 1:
                R.p_2 composer2 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.y()) {
                    composer2.S(1033068055);
                    // Rebuilds the wrapper only when the action changed or nothing is remembered,
                    // so recompositions keep one wrapper instance.
                    boolean changed = composer2.g(this.action);
                    Object remembered = composer2.H();
                    if (changed || remembered == R.l_2.a) {
                        // Kind 1 wraps with mode 0 and the primary content; kind 2 below uses mode
                        // 1 and the secondary content.
                        remembered = new ActionWrapper(0, this.action);
                        composer2.c0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Closes the group opened just above; opens and closes must stay paired.
                    composer2.q(false);
                    V1_2.f(onClick, null, false, null, null, null, CarComposables.primaryButtonContent, composer2, 805306368, 510);
                } else {
                    composer2.M();
                }
                return Unit.INSTANCE;
            case 2:
                R.p_2 composer3 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.y()) {
                    // Has its own group key, distinct from kind 1, so each branch remembers its
                    // wrapper separately.
                    composer3.S(1033062423);
                    boolean changed2 = composer3.g(this.action);
                    Object remembered2 = composer3.H();
                    if (changed2 || remembered2 == R.l_2.a) {
                        remembered2 = new ActionWrapper(1, this.action);
                        composer3.c0(remembered2);
                    }
                    Function0 onClick2 = (Function0) remembered2;
                    composer3.q(false);
                    V1_2.f(onClick2, null, false, null, null, null, CarComposables.secondaryButtonContent, composer3, 805306368, 510);
                } else {
                    composer3.M();
                }
                return Unit.INSTANCE;
            default:
                R.p_2 composer4 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.y()) {
                    V1_2.d(this.action, null, false, null, PreviewSingletons.FIRST_PREVIEW, composer4, 196608, 30);
                } else {
                    composer4.M();
                }
                return Unit.INSTANCE;
        }
    }
}
