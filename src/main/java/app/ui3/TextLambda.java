package app.ui3;

import runtime.Composer;
import runtime.ComposeUtils;
import textstyle.TextStyleValue;
import modifier.ComposeModifier;
import functions.ComposeLambda2;
import rendering.TextRenderer;
import unsigned.Unit;

/**
 * This class restarts renderText with captured arguments. The changed constructor argument is not
 * stored.
 */
public final class TextLambda implements ComposeLambda2 {
    public final String text;
    public final ComposeModifier modifier;
    public final long color;
    public final TextStyleValue style;
    public final int option;
    public final int defaults;

    public TextLambda(String text, ComposeModifier modifier, long color, TextStyleValue style, int option, int changed, int defaults) {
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
        ComposeModifier composeModifier = this.modifier;
        long j = this.color;
        TextStyleValue textStyleValue = this.style;
        int i2 = this.option;
        // Because the caller's change mask is not kept, only the force bit is passed and every
        // argument is treated as unknown.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(1);
        int i3 = this.defaults;
        TextRenderer.renderText(str, composeModifier, j, textStyleValue, i2, composer2, iUpdateChangedFlags, i3);
        return Unit.INSTANCE;
    }
}
