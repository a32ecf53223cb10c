/*
 * Composable body that draws a clickable element through V1_2.d, with a DialogAction over the
 * captured ScreenState as its click action. Kind 0 pairs a DialogAction of kind 3, which sends
 * ScreenEvent.INSTANCE to the model, with the content of ErrorComposables.errorLambda. Any other
 * kind pairs a DialogAction of kind 5, which clears the model, with
 * PlaceholderComposables.emptyLambda. The action is cached in the composer's remembered slot and
 * rebuilt only when the model instance changes.
 */
package app.ui2;

import N.V1_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final int kind;
    public final ScreenState model;

    public ButtonContent(ScreenState screenState, int kind) {
        this.kind = kind;
        this.model = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the change flags equal 2 and the composer
                // allows skipping; otherwise the body runs and emits the group again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(337522939);
                    boolean changed = composer.changedInstance(this.model);
                    Object remembered = composer.rememberedValue();
                    // A new DialogAction is made when changedInstance reports a different model or
                    // the slot still holds the R.l_2.a marker, so recompositions with the same
                    // model reuse one action object.
                    if (changed || remembered == R.l_2.a) {
                        remembered = new DialogAction(this.model, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    V1_2.d((Function0) remembered, null, false, null, ErrorComposables.errorLambda, composer, 196608, 30);
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(337429497);
                    boolean changed2 = composer2.changedInstance(this.model);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == R.l_2.a) {
                        remembered2 = new DialogAction(this.model, 5);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endReplaceGroup();
                    V1_2.d((Function0) remembered2, null, false, null, PlaceholderComposables.emptyLambda, composer2, 196608, 30);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
