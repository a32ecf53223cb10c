package app.ui3;

import functions.ComposeLambda0;
import units.DpValue;
import units.ScreenDensity;

/**
 * Converts a pixel measure from the scroll holder into Dp, chosen by caseIndex.
 */
public final class SizeLambda implements ComposeLambda0 {
    public final int caseIndex;
    public final ScreenDensity density;
    public final ScrollPositionHolder source;

    public SizeLambda(ScreenDensity screenDensity, ScrollPositionHolder scrollPositionHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.density = screenDensity;
        this.source = scrollPositionHolder;
    }

    @Override // functions.ComposeLambda0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                float height = this.density.toDp(this.source.heightPx.getIntValue());
                // Never report a negative height.
                if (Float.compare(height, 0) < 0) {
                    height = 0;
                }
                return new DpValue(height);
            default:
                // The offset is not clamped, so it can be negative, unlike the height in case 0.
                return new DpValue(this.density.toDp(this.source.offsetPx.getIntValue()));
        }
    }
}
