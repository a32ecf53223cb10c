package app.ui3;

import app.factory.TripUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

/**
 * Calls {@link TripUi#PhoneInputDialog} again with the stored arguments.
 */
public final class ScreenContentWrapper implements Function2 {

    public final AppViewModel viewModel;
    public final R.X_2 state;
    public final boolean enabled;
    public final int changedBits;
    public final int changedBits2;

    public ScreenContentWrapper(AppViewModel viewModel, R.X_2 state, boolean enabled, int changedBits, int changedBits2) {
        this.viewModel = viewModel;
        this.state = state;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final R.p_2 composer = (R.p_2) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on in the first flag word; the second is passed through unchanged.
        int changed = R.d.V(this.changedBits | 0x1);
        final boolean enable = this.enabled;
        final int bits = this.changedBits2;
        // Argument order must match the target's signature: view model, state, enabled flag,
        // composer, then both flag words.
        TripUi.PhoneInputDialog(this.viewModel, this.state, enable, composer, changed, bits);
        return Unit.INSTANCE;
    }
}
