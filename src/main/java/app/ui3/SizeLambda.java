/*
 * Function0 that reads a pixel value from the captured ScrollPositionHolder, converts it to Dp
 * with the captured Density, and returns it boxed as a DpValue. caseIndex 0 reads heightPx; any
 * other index reads offsetPx.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import units.DpValue;
import androidx.compose.ui.unit.Density;

public final class SizeLambda implements Function0 {
    public final int caseIndex;
    public final Density density;
    public final ScrollPositionHolder source;

    public SizeLambda(Density screenDensity, ScrollPositionHolder scrollPositionHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.density = screenDensity;
        this.source = scrollPositionHolder;
    }

    @Override // functions.ComposeLambda0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                float height = DpValue.toDp(this.density, this.source.heightPx.getIntValue());
                // Never report a negative height.
                if (Float.compare(height, 0) < 0) {
                    height = 0;
                }
                return DpValue.box(height);
            default:
                // The offset is converted without any clamping.
                return DpValue.box(DpValue.toDp(this.density, this.source.offsetPx.getIntValue()));
        }
    }
}
