package app.dialog;

import app.factory.TripUi;

import unsigned.Unit;

import compose.ComposeUtils;
import compose.Composer;

import core.ListEditor;

import functions.ComposeLambda0;
import functions.ComposeLambda2;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

/**
 * Index 0 replays ShowAddressesSummary. Any other index replays EditorContent with the same model
 * and action.
 */
public final class ViewModelAction implements ComposeLambda2 {
    public final ComposeLambda0 action;
    public final int changed;
    public final AppViewModel model;
    public final int variantIndex;

    public ViewModelAction(AppViewModel model, ComposeLambda0 action, int changed, int variantIndex) {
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
                // Bit 1 marks the replay as changed, and the two branches share this rule.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                AppViewModel modelValue = this.model;
                ComposeLambda0 actionCallback = this.action;
                TripUi.ShowAddressesSummary(modelValue, actionCallback, composer, flags);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                AppViewModel modelValue2 = this.model;
                ComposeLambda0 actionCallback2 = this.action;
                ListEditor.EditorContent(modelValue2, actionCallback2, composer2, flags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
