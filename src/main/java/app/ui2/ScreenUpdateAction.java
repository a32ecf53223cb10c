/*
 * Recomposition callback that holds an AppViewModel, a flag and two integer masks, and passes them
 * back into the screen composable for its kind on each call.
 */
package app.ui2;

import app.factory.TripUi;
import app.forms.AppUiUtils;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

/**
 * Recomposition callback that calls back into the screen content with the captured arguments; kind
 * 0 draws settings, every other kind draws the price-to-accept page.
 */
public final class ScreenUpdateAction implements Function2 {
    /**
     * Passed through unchanged to the screen composable on every call.
     */
    public final int defaultFlags;
    public final boolean flag;
    public final int kind;
    public final AppViewModel model;

    public ScreenUpdateAction(AppViewModel appViewModel, boolean flag, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.model = appViewModel;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Declared after the constructor but assigned in it; its lowest bit is forced on before each
     * use.
     */
    public final int changed;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0: {
                // Sets the lowest bit of the stored value before calling R.d.V, so a stored 6
                // becomes 7 and a stored 1 stays 1; every branch does the same.
                int changedBits = R.d.V(this.changed | 1);
                boolean flag = this.flag;
                int defaultFlags = this.defaultFlags;
                AppUiUtils.SettingsContent(this.model, flag, composer, changedBits, defaultFlags);
                return Unit.INSTANCE;
            }
            // Branches 1, 2 and default share one body, so a new kind added here needs its own
            // case if it is to behave differently.
            case 1: {
                int changedBits = R.d.V(this.changed | 1);
                boolean flag = this.flag;
                int defaultFlags = this.defaultFlags;
                TripUi.PriceToAcceptScreen(this.model, flag, composer, changedBits, defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedBits = R.d.V(this.changed | 1);
                boolean flag = this.flag;
                int defaultFlags = this.defaultFlags;
                TripUi.PriceToAcceptScreen(this.model, flag, composer, changedBits, defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedBits = R.d.V(this.changed | 1);
                boolean flag = this.flag;
                int defaultFlags = this.defaultFlags;
                TripUi.PriceToAcceptScreen(this.model, flag, composer, changedBits, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
