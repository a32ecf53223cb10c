/*
 * Composable body that draws one of several buttons around a captured no-argument action, chosen
 * by kind. Kind 0 and unlisted kinds pass the action straight to V1_2.d, with the close-icon
 * content of ErrorComposables.warningLambda or with PreviewSingletons.FIRST_PREVIEW. Kinds 1 and 2
 * wrap the action in an ActionWrapper of kind 0 or 1. They cache that wrapper in the composer and
 * pass it to V1_2.f with the primary or secondary CarComposables content.
 */
package app.ui2;

import N.V1_2;

import androidx.compose.runtime.Composer;

import app.cars.ActionWrapper;
import app.cars.CarComposables;
import app.dialog.PreviewSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
                Composer composer = (Composer) obj;
                // Runs the body unless the low two change bits equal 2 and the composer can skip;
                // this is the same test used in the other files, written in negated form.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    V1_2.d(this.action, null, false, null, ErrorComposables.warningLambda, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(1033068055);
                    boolean changed = composer2.changedInstance(this.action);
                    Object remembered = composer2.rememberedValue();
                    // The wrapper is rebuilt when changedInstance sees a different action or the
                    // slot holds the R.l_2.a marker; otherwise the same wrapper object is passed
                    // on each recomposition.
                    if (changed || remembered == R.l_2.a) {
                        remembered = new ActionWrapper(0, this.action);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer2.endReplaceGroup();
                    V1_2.f(onClick, null, false, null, null, null, CarComposables.primaryButtonContent, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    composer3.startReplaceGroup(1033062423);
                    boolean changed2 = composer3.changedInstance(this.action);
                    Object remembered2 = composer3.rememberedValue();
                    if (changed2 || remembered2 == R.l_2.a) {
                        // Same caching as kind 1, except that the wrapper kind is 1 and the
                        // content is the secondary button.
                        remembered2 = new ActionWrapper(1, this.action);
                        composer3.updateRememberedValue(remembered2);
                    }
                    Function0 onClick2 = (Function0) remembered2;
                    composer3.endReplaceGroup();
                    V1_2.f(onClick2, null, false, null, null, null, CarComposables.secondaryButtonContent, composer3, 805306368, 510);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Like kind 0, this branch hands the action over directly without remembering
                    // a wrapper.
                    V1_2.d(this.action, null, false, null, PreviewSingletons.FIRST_PREVIEW, composer4, 196608, 30);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
