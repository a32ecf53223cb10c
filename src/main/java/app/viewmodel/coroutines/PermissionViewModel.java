/*
 * Holds two Compose snapshot states for the permission flow: the session parameters, which start
 * as null, and the permission state, which starts at Permission. Both use structural equality, so
 * writing an equal value does not count as a change.
 */
package app.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class PermissionViewModel extends ViewModel {
    public final AppViewModel viewModel;
    public final MutableState sessionState;
    public final MutableState permissionState;

    public PermissionViewModel(AppViewModel appViewModel) {
        viewModel = appViewModel;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        sessionState = SnapshotStateKt.mutableStateOf(null, policy);
        permissionState = SnapshotStateKt.mutableStateOf(PermissionState.Permission, policy);
    }
}
