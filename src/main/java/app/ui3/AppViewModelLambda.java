/*
 * Restart lambda for TaxiActions.ScreenContent. It captures the view model, a long value and the
 * two Compose bit masks, then replays the call with the composer from each invoke. The second
 * argument must be a boxed Integer; it is unboxed and ignored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.taxi.util.TaxiActions;
import kotlin.jvm.functions.Function2;
import pl.seldetix.ralteria.viewmodels.AppViewModel;
import kotlin.Unit;

public final class AppViewModelLambda implements Function2 {

    public final AppViewModel viewModel;

    public final long value;
    public final int changed;
    public final int defaults;

    public AppViewModelLambda(AppViewModel appViewModel, long j, int i, int i2) {
        this.viewModel = appViewModel;
        this.value = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the captured mask, which is then normalised by updateChangedFlags; a
        // stored changed of 6, for example, is sent as updateChangedFlags(7), while defaults goes
        // through untouched.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TaxiActions.ScreenContent(this.viewModel, this.value, composer, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
