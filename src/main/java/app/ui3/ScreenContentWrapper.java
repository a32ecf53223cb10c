/*
 * Captures an AppViewModel, a MutableState, a boolean and two flag words. On each invocation it
 * repeats the call to TripUi.BackHandlerEffect with them.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.factory.TripUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

/**
 * Calls {@link TripUi#BackHandlerEffect} again with the stored arguments.
 */
public final class ScreenContentWrapper implements Function2 {

    public final AppViewModel viewModel;
    public final MutableState state;
    public final boolean enabled;
    /**
     * Bit 0 is forced on before use, so a stored 0x4 becomes 0x5.
     */
    public final int changedBits;
    public final int changedBits2;

    public ScreenContentWrapper(AppViewModel viewModel, MutableState state, boolean enabled, int changedBits, int changedBits2) {
        this.viewModel = viewModel;
        this.state = state;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast on the second argument throws for a non-Integer or null; its value is unused.
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Uses the Compose runtime's updateChangedFlags directly, where the sibling wrappers call
        // R.d.V.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final boolean enable = this.enabled;
        final int bits = this.changedBits2;
        // The second flag word is forwarded unchanged.
        TripUi.BackHandlerEffect(this.viewModel, this.state, enable, composer, changed, bits);
        return Unit.INSTANCE;
    }
}
