package app.ui3;

import runtime.Composer;
import runtime.ComposeUtils;
import markers.MarkerList;
import modifier.ModifierSet;
import functions.ComposeLambda2;
import unsigned.Unit;

/**
 * This class restarts routeMapContent. The last constructor argument is dropped.
 */
public final class ButtonLambda2 implements ComposeLambda2 {
    public final ModifierSet modifierSet;
    public final ComponentColors colors;
    public final MarkerList markers;
    public final XMapPolyline firstPolyline;
    public final XMapPolyline secondPolyline;
    public final int index;
    public final float textStyle;
    public final ShapeStyle shapeStyle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed mask is used instead of the caller's mask, so the restart always passes the same
        // change state, no matter what changed originally.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(1609729);
        ShapeStyle shapeStyle = this.shapeStyle;
        MapComposablesKt.routeMapContent(this.modifierSet, this.colors, this.markers, this.firstPolyline, this.secondPolyline, this.index, this.textStyle, shapeStyle, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    public ButtonLambda2(ModifierSet modifierSet, ComponentColors componentColors, MarkerList markerList, XMapPolyline xMapPolyline, XMapPolyline xMapPolyline2, int i, float f, ShapeStyle shapeStyle, int i2) {
        this.modifierSet = modifierSet;
        this.colors = componentColors;
        this.markers = markerList;
        this.firstPolyline = xMapPolyline;
        this.secondPolyline = xMapPolyline2;
        this.index = i;
        // The field is called textStyle but holds a float, which is passed in the float position
        // of routeMapContent.
        this.textStyle = f;
        this.shapeStyle = shapeStyle;
    }
}
