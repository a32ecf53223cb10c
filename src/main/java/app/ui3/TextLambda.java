/*
 * Restart lambda for TextRenderer.renderText. It captures a string, a Modifier, a long, a
 * TextStyle, an int option and the defaults mask, and replays the call with the composer passed to
 * each invoke.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import rendering.TextRenderer;
import kotlin.Unit;

public final class TextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final TextStyle style;
    public final int option;
    public final int defaults;

    public TextLambda(String text, Modifier modifier, long color, TextStyle style, int option, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.option = option;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).intValue();
        String str = this.text;
        Modifier composeModifier = this.modifier;
        long j = this.color;
        TextStyle textStyleValue = this.style;
        int i2 = this.option;
        // The change mask is updateChangedFlags(1) on every call, a fixed value that depends on no
        // field, while defaults is forwarded as stored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        int i3 = this.defaults;
        TextRenderer.renderText(str, composeModifier, j, textStyleValue, i2, composer2, iUpdateChangedFlags, i3);
        return Unit.INSTANCE;
    }
}
