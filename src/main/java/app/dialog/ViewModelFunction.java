/*
 * Restart callback for one of two composables that share the signature (model, state, composer,
 * flags): index 0 runs TripUi.BookingInfoDialog and any other index runs ModelScreens.Content.
 * Both receive the captured model and state, together with a mask recomputed from changed.
 */
package app.dialog;

import compose.ComposeUtils;
import compose.Composer;
import compose.MutableStateHolder2;

import unsigned.Unit;

import functions.ComposeLambda2;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

import app.factory.TripUi;

import screens.ModelScreens;

public final class ViewModelFunction implements ComposeLambda2 {
    public final int changed;
    public final AppViewModel model;
    /**
     * Passed by reference, so either target works on the same holder instance the caller created.
     */
    public final MutableStateHolder2 state;
    public final int variantIndex;

    public ViewModelFunction(AppViewModel model, MutableStateHolder2 state, int changed, int variantIndex) {
        this.variantIndex = variantIndex;
        this.model = model;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variantIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit marks the restart as forced before ComposeUtils.updateChangedFlags
                // adjusts the mask.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                AppViewModel modelValue = this.model;
                MutableStateHolder2 stateFlow = this.state;
                TripUi.BookingInfoDialog(modelValue, stateFlow, composer, flags);
                break;
            }
            default: {
                // The flag argument is only cast; its value is not used.
                Integer numObj = (Integer) obj2;
                Composer composer2 = (Composer) obj;
                numObj.getClass();
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                AppViewModel modelValue2 = this.model;
                MutableStateHolder2 stateFlow2 = this.state;
                ModelScreens.Content(modelValue2, stateFlow2, composer2, flags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
