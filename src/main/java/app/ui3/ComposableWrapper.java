/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The constructor that was used fixes kind. The first constructor stores
 * a Color and a ComposableLambda for TripNavigation.LabeledContent. The second stores a TextAlign,
 * a FontWeight and a TextStyle for io.sentry.config.a_2.p. Both share the untyped payload,
 * callback and config fields, so invoke casts each one back to the type that constructor accepted.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import navigation.TripNavigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;

/**
 * Calls one of two composables again with the stored arguments, chosen by the constructor that was used.
 */
public final class ComposableWrapper implements Function2 {

    /**
     * Picks the branch in invoke. Any value other than 0 falls to the default branch, and only the
     * second constructor's arguments fit that branch's casts.
     */
    public final int kind; // 0: first constructor, 1: second constructor
    public final Modifier owner;
    public final String label;
    /**
     * A String in kind 0 and a TextAlign in kind 1.
     */
    public final Object payload;
    public final long token;
    /**
     * A Color in kind 0 and a FontWeight in kind 1; invoke casts it to match.
     */
    public final Object callback;
    /**
     * A ComposableLambda in kind 0 and a TextStyle in kind 1.
     */
    public final Object config;
    /**
     * On every call this gets bit 0 set and is passed through R.d.V, so a stored 0x6 goes in as
     * 0x7; configFlags is forwarded unchanged.
     */
    public final int changedFlags;
    public final int configFlags;

    public ComposableWrapper(Modifier owner, String label, String payload, long token, Color callback, ComposableLambda config, int flags2, int flags) {
        this.kind = 0;
        this.owner = owner;
        this.label = label;
        this.payload = payload;
        this.token = token;
        this.callback = callback;
        this.config = config;
        this.changedFlags = flags2;
        this.configFlags = flags;
    }

    public ComposableWrapper(String label, Modifier owner, long token, TextAlign payload, FontWeight callback, TextStyle config, int flags2, int flags) {
        this.kind = 1;
        this.label = label;
        this.owner = owner;
        this.token = token;
        this.payload = payload;
        this.callback = callback;
        this.config = config;
        this.changedFlags = flags2;
        this.configFlags = flags;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        switch (this.kind) {
            case 0: {
                // Casting the second argument throws ClassCastException for a non-Integer, and
                // getClass throws NullPointerException on null; its value is not otherwise used.
                final Composer composer = (Composer) c;
                ((Integer) i).getClass();
                final int j = R.d.V(this.changedFlags | 0x1);
                final ComposableLambda config = (ComposableLambda) this.config;
                final int k = this.configFlags;
                // Arguments follow the first constructor's order, with the Composer and the two
                // flag words appended last.
                TripNavigation.LabeledContent(
                        this.owner, this.label, (String) this.payload, this.token, (Color) this.callback, config, composer, j, k);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) c;
                ((Integer) i).getClass();
                final int l = R.d.V(this.changedFlags | 0x1);
                final TextStyle options = (TextStyle) this.config;
                final int m = this.configFlags;
                // Arguments follow the second constructor's order (label first, then modifier),
                // with the Composer and the two flag words last.
                io.sentry.config.a_2.p(this.label, this.owner, this.token, (TextAlign) this.payload, (FontWeight) this.callback, options, composer2, l, m);
                return Unit.INSTANCE;
            }
        }
    }
}
