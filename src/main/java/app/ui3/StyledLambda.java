/*
 * Restart lambda for AppUiHelpers.IconLabel. It holds nine content arguments plus both masks and
 * replays the call with the composer supplied to each invoke.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import app.ui.settings.AppUiHelpers;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

public final class StyledLambda implements Function2 {
    /**
     * Names do not follow types here: shape holds an Alignment.Vertical and size a float. All
     * fields go to IconLabel in constructor order.
     */
    public final Modifier modifier;
    public final String text;
    public final int option;
    public final TextStyle style;
    public final ImageVector icon;
    public final long firstColor;
    public final long secondColor;
    public final float size;
    public final Alignment.Vertical shape;
    public final int changed;
    public final int defaults;

    /**
     * The two long values are forwarded as firstColor and then secondColor; swapping them at a
     * call site compiles without error because both are long.
     */
    public StyledLambda(Modifier composeModifier, ImageVector imageVector, String str, int i, TextStyle textStyleValue, long j, long j2, float f, Alignment.Vertical shapeSpec, int i2, int i3) {
        this.modifier = composeModifier;
        this.icon = imageVector;
        this.text = str;
        this.option = i;
        this.style = textStyleValue;
        this.firstColor = j;
        this.secondColor = j2;
        this.size = f;
        this.shape = shapeSpec;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the change mask gets bit 1 ORed in and normalised; defaults goes through as
        // captured.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Alignment.Vertical shapeSpec = this.shape;
        int i = this.defaults;
        AppUiHelpers.IconLabel(this.modifier, this.icon, this.text, this.option, this.style, this.firstColor, this.secondColor, this.size, shapeSpec, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
