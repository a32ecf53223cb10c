/*
 * Function2 that invokes the captured ComposableLambda with the width boxed as a DpValue, the
 * composer and changed flags of 0. It does this unless the incoming flags allow skipping.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import units.DpValue;
import kotlin.Unit;

public final class LabelLambda implements Function2 {
    public final ComposableLambda content;
    public final float width;

    public LabelLambda(ComposableLambda content, float width) {
        this.content = content;
        this.width = width;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the low two bits are 2 and the composer is skipping. For example, flags 2
        // with skipping on end the group, while flags 0 call the content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The content always receives 0 as its changed flags, never the incoming value.
        Integer changed = 0;
        this.content.invoke(DpValue.box(this.width), composer, changed);
        return Unit.INSTANCE;
    }
}
