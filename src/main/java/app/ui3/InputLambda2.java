/*
 * Restart lambda for MapComposablesKt.pointMarkersContent. It captures a Modifier, a
 * CameraPosition, two XMapIcon values, a composable Function2 and a MapConfig, and replays the
 * call with each invoke's composer and a defaults mask of 0. The boxed Integer argument is unboxed
 * and ignored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class InputLambda2 implements Function2 {
    public final Modifier modifierSet;
    public final CameraPosition colors;
    public final XMapIcon firstIcon;
    public final XMapIcon secondIcon;
    public final Function2 content;
    public final MapConfig shapeStyle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 1 | 4608 is 4609. This fixed mask is sent on every replay and does not depend on any
        // constructor argument.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | 4608);
        XMapIcon xMapIcon = this.firstIcon;
        MapConfig shapeStyle = this.shapeStyle;
        MapComposablesKt.pointMarkersContent(this.modifierSet, this.colors, xMapIcon, this.secondIcon, this.content, shapeStyle, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }

    public InputLambda2(Modifier modifierSet, CameraPosition componentColors, XMapIcon xMapIcon, XMapIcon xMapIcon2, Function2 composeLambda2, MapConfig shapeStyle, int i) {
        this.modifierSet = modifierSet;
        this.colors = componentColors;
        this.firstIcon = xMapIcon;
        this.secondIcon = xMapIcon2;
        this.content = composeLambda2;
        this.shapeStyle = shapeStyle;
    }
}
