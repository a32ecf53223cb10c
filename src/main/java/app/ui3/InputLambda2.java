package app.ui3;

import runtime.Composer;
import runtime.ComposeUtils;
import modifier.ModifierSet;
import functions.ComposeLambda2;
import unsigned.Unit;

/**
 * This class restarts pointMarkersContent. The final constructor argument is not stored.
 */
public final class InputLambda2 implements ComposeLambda2 {
    public final ModifierSet modifierSet;
    public final ComponentColors colors;
    public final XMapIcon firstIcon;
    public final XMapIcon secondIcon;
    public final ComposeLambda2 content;
    public final ShapeStyle shapeStyle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The fixed mask 1|4608 combines the force bit with preset change bits, so the restart
        // ignores the caller's original mask.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(1 | 4608);
        XMapIcon xMapIcon = this.firstIcon;
        ShapeStyle shapeStyle = this.shapeStyle;
        MapComposablesKt.pointMarkersContent(this.modifierSet, this.colors, xMapIcon, this.secondIcon, this.content, shapeStyle, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    public InputLambda2(ModifierSet modifierSet, ComponentColors componentColors, XMapIcon xMapIcon, XMapIcon xMapIcon2, ComposeLambda2 composeLambda2, ShapeStyle shapeStyle, int i) {
        this.modifierSet = modifierSet;
        this.colors = componentColors;
        this.firstIcon = xMapIcon;
        this.secondIcon = xMapIcon2;
        this.content = composeLambda2;
        this.shapeStyle = shapeStyle;
    }
}
