package app.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;

import runtimestate.ComposeUtils;
import runtimestate.MutableState;
import runtimestate.StructuralEqualityPolicy;

import durations.TimeUnit2;

import helpers.TripDetailsHelper;

import coroutinescope.CoroutineBuilders;

import collections.EmptyList;

import coroutineimpl.ContinuationImpl;

import ralteria.commonModels.XPriceList;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class TimerViewModel extends ViewModel {
    public final AppViewModel viewModel;
    public final MutableState mainState;
    public final MutableState uiState;

    public long lastUpdate;
    public boolean isActive;

    /**
     * Runs the throttled refresh in the caller's scope and returns whatever runInScope returns,
     * possibly the suspended marker.
     */
    public static Object runAfterDelay(TimerViewModel timerViewModel, ContinuationImpl continuation) {
        // The refresh is throttled to one run per three minutes. The interval is computed on each
        // call, not cached.
        long refreshInterval = TripDetailsHelper.toDuration(3, TimeUnit2.MINUTES);
        return CoroutineBuilders.runInScope(new ThrottledRefreshCoroutine(refreshInterval, timerViewModel, null), continuation);
    }

    public final XPriceList getUiState() {
        return (XPriceList) this.uiState.getValue();
    }

    public TimerViewModel(final AppViewModel viewModel) {
        this.viewModel = viewModel;
        // The list starts empty. Structural equality skips recompositions when an equal list is
        // set again.
        MutableState listState = ComposeUtils.mutableStateOf(EmptyList.INSTANCE, StructuralEqualityPolicy.INSTANCE);
        this.mainState = listState;
        // Every price starts at zero with null optional fields. The final 2047 is passed through
        // as given.
        this.uiState = ComposeUtils.mutableStateOf(
                new XPriceList(0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        null, null, null, null, 2047),
                StructuralEqualityPolicy.INSTANCE);
    }
}
