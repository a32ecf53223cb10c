/*
 * Restart callback that holds a view model, an action and a changed mask, and on invoke calls one
 * of two composables with them and the supplied composer. Both branches unbox and drop the second
 * argument, and the return value is always Unit.
 */
package app.dialog;

import app.factory.TripUi;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.util.ListEditor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

/**
 * Index 0 replays TripUi.DestinationField. Any other index replays ListEditor.backHandler with the same model
 * and action.
 */
public final class ViewModelAction implements Function2 {
    /**
     * Callback forwarded unchanged to whichever composable runs.
     */
    public final Function0 action;
    public final int changed;
    public final AppViewModel model;
    public final int variantIndex;

    public ViewModelAction(AppViewModel model, Function0 action, int changed, int variantIndex) {
        this.variantIndex = variantIndex;
        this.model = model;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variantIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the low bit forces re-execution, and updateChangedFlags then recomputes
                // the mask for the restarted call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppViewModel modelValue = this.model;
                Function0 actionCallback = this.action;
                TripUi.DestinationField(modelValue, actionCallback, composer, flags);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same flag handling as index 0, so both targets receive a forced mask.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppViewModel modelValue2 = this.model;
                Function0 actionCallback2 = this.action;
                ListEditor.INSTANCE.backHandler(modelValue2, actionCallback2, composer2, flags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
