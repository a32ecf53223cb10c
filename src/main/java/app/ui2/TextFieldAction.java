package app.ui2;

import R.X_2;

import app.ui3.FieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Zero-argument action whose behaviour is picked by kind: 0 merges text, 1 clears and marks,
 * anything else checks both fields.
 */
public final class TextFieldAction implements Function0 {
    public final int kind;
    public final X_2 source;
    public final X_2 textState;

    public TextFieldAction(X_2 textState, X_2 source, int kind) {
        this.kind = kind;
        this.textState = textState;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FieldState fieldState = (FieldState) this.source.getValue();
                X_2 textState = this.textState;
                String str = ((FieldState) textState.getValue()).text;
                // Keeps the current text but takes every other field from the source state.
                textState.setValue(fieldState.withText(str));
                return Unit.INSTANCE;
            case 1:
                X_2 textState2 = this.textState;
                // The text is cleared before the source is set to true.
                textState2.setValue("");
                this.source.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // True only when both values are non-blank after trimming; whitespace-only text
                // counts as empty.
                return Boolean.valueOf(StringsKt.trim(((R0.y_2) this.textState.getValue()).a.n).toString().length() > 0 && StringsKt.trim(((R0.y_2) this.source.getValue()).a.n).toString().length() > 0);
        }
    }
}
