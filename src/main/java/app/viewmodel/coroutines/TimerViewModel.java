/*
 * Holds price-list state for Compose: a list of surcharges that starts empty and a price list that
 * starts as a new XPriceList, both compared structurally. runAfterDelay runs a
 * ThrottledRefreshCoroutine with a three-minute interval and this view model inside
 * coroutineScope. It therefore returns only once that block and all its children finish.
 */
package app.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.collections.EmptyList;



import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ralteria.commonModels.XPriceList;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class TimerViewModel extends ViewModel {
    public final AppViewModel viewModel;
    public final MutableState<java.util.List<ralteria.commonModels.XSurcharge>> mainState;
    final MutableState uiState;

    public long lastUpdate;
    public boolean isActive;

    public static Object runAfterDelay(TimerViewModel timerViewModel, kotlin.coroutines.Continuation continuation) {
        // Three minutes is 180000 ms.
        long refreshInterval = TimeUnit.MINUTES.toMillis(3);
        return CoroutineScopeKt.coroutineScope(new ThrottledRefreshCoroutine(refreshInterval, timerViewModel, null), continuation);
    }

    public final XPriceList getUiState() {
        // The cast assumes uiState holds an XPriceList, as set in the constructor.
        return (XPriceList) this.uiState.getValue();
    }

    public TimerViewModel(final AppViewModel viewModel) {
        this.viewModel = viewModel;
        MutableState listState = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        this.mainState = listState;
        this.uiState = SnapshotStateKt.mutableStateOf(
                new XPriceList(),
                SnapshotStateKt.structuralEqualityPolicy());
    }
}
