/*
 * Emits a text element for a fixed string in one of two preset configurations chosen by variant,
 * unless the mask and Composer allow the group to be skipped.
 */
package app.cars;

import kotlin.jvm.functions.Function2;

import N.G2_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TextComposable implements Function2 {

    public final int variant;
    public final String $text;

    public TextComposable(String str, int i) {
        this.variant = i;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer scope = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skipping needs both the low two bits equal to 2 and a skipping Composer, so 2 or 6 can
        // skip while 1 or 3 always redraw.
        if ((i & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
        } else if (this.variant == 0) {
            G2_2.b(this.$text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scope, 0, 0, 131070);
        } else {
            // Any nonzero variant passes 2 and 1 in two integer slots that variant 0 leaves at 0,
            // and uses 3120 and 120830 for the trailing masks instead of 0 and 131070.
            G2_2.b(this.$text, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, scope, 0, 3120, 120830);
        }
        return Unit.INSTANCE;
    }
}
