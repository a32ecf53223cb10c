package app.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;

import runtimestate.ComposeUtils;
import runtimestate.MutableState;
import runtimestate.StructuralEqualityPolicy;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class PermissionViewModel extends ViewModel {
    public final AppViewModel viewModel;
    public final MutableState sessionState;
    public final MutableState permissionState;

    public PermissionViewModel(AppViewModel appViewModel) {
        viewModel = appViewModel;
        StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
        sessionState = ComposeUtils.mutableStateOf(null, policy);
        // The state starts at Permission and session parameters start null, so readers of
        // sessionState must handle null.
        permissionState = ComposeUtils.mutableStateOf(FontMetricsSource.Permission, policy);
    }
}
