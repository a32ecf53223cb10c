/*
 * Replays MapComposablesKt.routeMapContent with a captured Modifier, CameraPosition, marker list,
 * two XMapPolyline values, an int, a float and a MapConfig, handing over the composer from each
 * invoke. The Integer argument is unboxed and discarded, and the defaults mask sent is always 0.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ButtonLambda2 implements Function2 {
    /**
     * Field names do not follow their types: colors holds the CameraPosition, textStyle the float
     * and shapeStyle the MapConfig.
     */
    public final Modifier modifierSet;
    public final CameraPosition colors;
    public final List markers;
    public final XMapPolyline firstPolyline;
    public final XMapPolyline secondPolyline;
    public final int index;
    public final float textStyle;
    public final MapConfig shapeStyle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The change mask is built from the fixed constant 1609729 rather than from a field, so
        // every invoke sends the same flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1609729);
        MapConfig shapeStyle = this.shapeStyle;
        MapComposablesKt.routeMapContent(this.modifierSet, this.colors, this.markers, this.firstPolyline, this.secondPolyline, this.index, this.textStyle, shapeStyle, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }

    public ButtonLambda2(Modifier modifierSet, CameraPosition componentColors, List markerList, XMapPolyline xMapPolyline, XMapPolyline xMapPolyline2, int i, float f, MapConfig shapeStyle, int i2) {
        this.modifierSet = modifierSet;
        this.colors = componentColors;
        this.markers = markerList;
        this.firstPolyline = xMapPolyline;
        this.secondPolyline = xMapPolyline2;
        this.index = i;
        this.textStyle = f;
        this.shapeStyle = shapeStyle;
    }
}
