/*
 * A no-argument callback with four behaviours, picked by kind, that share four untyped fields.
 * Each constructor fills those fields in a different arrangement, so the casts in invoke hold only
 * for the kind that constructor sets. Kind 0 calls setDialogVisible for the history dialog, then
 * either hands the cached RemoteParameters to io.sentry.config.a_2.o or starts
 * HistoryLoadCoroutine. Kind 1 posts a message, clears a flag and bumps a counter. Kind 2
 * delegates to SettingsComposables.applyChanges. Other kinds return a ScrollBarConfig instead of
 * Unit.
 */
package app.ui.dialogs;

import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.models.RemoteParameters;
import app.ui3.ScrollBarConfig;
import app.ui3.ScrollPositionHolder;
import app.ui.settings.SettingsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class ViewModelAction implements Function0 {
	
    public final int kind;

    public final Object scope;

    public final R.N0_2 textState;
    
    public final Object viewModel;
    
    public final Object dialogState;

    public ViewModelAction(AppViewModel viewModel2, MutableState dialogState2, CoroutineScope compositionScope, MutableState shouldOpenState) {
        this.kind = 0;
        this.viewModel = viewModel2;
        this.dialogState = dialogState2;
        this.scope = compositionScope;
        this.textState = shouldOpenState;
    }

    /**
     * For kind 1 the counter goes into scope and the message state into dialogState, and invoke
     * reads them back from those fields.
     */
    public ViewModelAction(MutableState messageState, AppViewModel viewModel2, MutableState visibleState, MutableIntState counter) {
        this.kind = 1;
        this.dialogState = messageState;
        this.viewModel = viewModel2;
        this.textState = visibleState;
        this.scope = counter;
    }

    /**
     * The caller chooses the kind. For kind 2, viewModel must be an AppViewModel and dialogState
     * and textState must be MutableState instances. For higher kinds they must be a
     * ScrollPositionHolder and an X0.b_2. Otherwise invoke throws ClassCastException.
     */
    public ViewModelAction(Object viewModel2, Object dialogState2, R.N0_2 shouldOpenState, R.N0_2 parsedState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel2;
        this.dialogState = dialogState2;
        this.textState = shouldOpenState;
        this.scope = parsedState;
    }

	@Override
	public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (kind) {

            case 0: {
                AppViewModel model = (AppViewModel) this.viewModel;
                // The dialog's opening is logged before the data is shown or loaded, whether or
                // not the history is present.
                model.setDialogVisible("HistoryOfVersionsDialog", false);
                MutableState historyState = (MutableState) this.dialogState;
                RemoteParameters history = (RemoteParameters) historyState.getValue();
                MutableState targetState = (MutableState) this.textState;
                if (history != null) {
                    io.sentry.config.a_2.o(targetState, history, model.getState().versionInfo);
                } else {
                    // Nothing cached yet: load it in the composition's coroutine scope
                    HistoryLoadCoroutine loader = new HistoryLoadCoroutine(historyState, targetState, null, model);
                    H7.B_2.x((CoroutineScope) this.scope, null, null, loader, 3);
                }
                return unit;
            }

            case 1:
            	
                String message = ((AppViewModel) this.viewModel).getString(2131755488);
                ((MutableState) this.dialogState).setValue(message);
                ((MutableState) this.textState).setValue(Boolean.FALSE);
                MutableIntState counter = (MutableIntState) this.scope;
                // Read and write are two separate steps; each invoke raises the counter by one,
                // e.g. from 4 to 5.
                counter.h(counter.g() + 1);
                return unit;
            
            case 2:
            	
                SettingsComposables.applyChanges((AppViewModel) this.viewModel, (MutableState) this.dialogState, (MutableState) this.textState, (R.N0_2) this.scope);
                return unit;

            default: {
                ScrollPositionHolder holder = (ScrollPositionHolder) this.viewModel;
                // Worked example: first 10 and the other state's n 30 give total 40; if
                // n0(position) yields 25, the offset is 15.
                float first = ((X0.e_2) this.textState.getValue()).n;
                float total = ((X0.e_2) ((R.N0_2) this.scope).getValue()).n + first;
                int position = holder.positionState.g();
                float offset = total - ((X0.b_2) this.dialogState).n0(position);
                // 27 is the mask of the constructor's defaulted parameters
                return new ScrollBarConfig(offset, 27, null);
            }
        }
    }

}
