/*
 * Function2 that takes a Composer and an Integer and calls TripDetailsHelper.SplitLayout again. It
 * passes the captured modifier, scroll position holder and four composable slots in the order
 * header, body, footer, trailing. The stored flags get their lowest bit set before
 * updateChangedFlags, and extra is passed through unchanged.
 */
package app.ui3;

import app.util4.TripDetailsHelper;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SplitLambda implements Function2 {
    public final ComposableLambda headerContent;
    public final ScrollPositionHolder state;
    public final ComposableLambda bodyContent;
    public final ComposableLambda footerContent;
    public final Modifier modifier;
    public final ComposableLambda trailingContent;
    public final int flags;
    public final int extra;

    /**
     * The constructor takes the slots in a different order from the field declarations, but
     * assigns each by name, so the order SplitLayout receives is set by invoke alone.
     */
    public SplitLambda(Modifier modifier, ScrollPositionHolder scrollPositionHolder, ComposableLambda headerContent, ComposableLambda bodyContent, ComposableLambda footerContent, ComposableLambda trailingContent, int flags, int extra) {
        this.modifier = modifier;
        this.state = scrollPositionHolder;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.footerContent = footerContent;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        TripDetailsHelper.SplitLayout(this.modifier, this.state, this.headerContent, this.bodyContent, this.footerContent, this.trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
