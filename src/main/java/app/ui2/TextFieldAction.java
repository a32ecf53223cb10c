/*
 * No-argument action over two captured MutableState holders whose value types depend on kind. Kind
 * 0 rewrites one text field value from another, and kind 1 resets the first holder and sets a
 * Boolean in the second. Any other kind reports whether both fields hold non-blank text.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TextFieldAction implements Function0 {
    public final int kind;
    public final MutableState source;
    public final MutableState textState;

    public TextFieldAction(MutableState textState, MutableState source, int kind) {
        this.kind = kind;
        this.textState = textState;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TextFieldValue fieldState = (TextFieldValue) this.source.getValue();
                MutableState textState = this.textState;
                String str = ((TextFieldValue) textState.getValue()).getText();
                // Combines the source's field value with the text currently in textState through
                // withText, then stores the result back in textState.
                textState.setValue(R0.ComposeNamesKt.withText(fieldState, str));
                return Unit.INSTANCE;
            case 1:
                MutableState textState2 = this.textState;
                // Kind 1 stores a String and a Boolean, so holders given to it must not be shared
                // with kinds that cast their values to TextFieldValue.
                textState2.setValue("");
                this.source.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Returns TRUE only when both texts keep at least one character after trimming;
                // for example "  a " and "b" give TRUE, while "  a " and "   " give FALSE.
                return Boolean.valueOf(StringsKt.trim(((TextFieldValue) this.textState.getValue()).getText()).toString().length() > 0 && StringsKt.trim(((TextFieldValue) this.source.getValue()).getText()).toString().length() > 0);
        }
    }
}
