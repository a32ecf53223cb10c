package app.viewmodel.coroutines;

import android.content.Context;
import android.widget.Toast;

import unsigned.Unit;

import intrinsics.CoroutineSingletons;

import results.ReceiptCategory;

import coroutinescope.CoroutineScope;

import continuation.CompletionContinuation;

import coroutineimpl.SuspendBlock;

import functions.ComposeLambda2;

import pl.seldetix.ralteria.R;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

import app.models.RemoteParameters;

public final class LoginToastCoroutine extends SuspendBlock implements ComposeLambda2 {
    public final PermissionViewModel state;
    public final Context context;

    public LoginToastCoroutine(PermissionViewModel permissionViewModel, Context context, CompletionContinuation completionContinuation) {
        super(2, completionContinuation);
        this.state = permissionViewModel;
        this.context = context;
    }

    @Override
    public final CompletionContinuation create(Object obj, CompletionContinuation completionContinuation) {
        PermissionViewModel permissionViewModel = this.state;
        Context context = this.context;
        return new LoginToastCoroutine(permissionViewModel, context, completionContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is unused; create only copies the captured state and context.
        LoginToastCoroutine coroutine = (LoginToastCoroutine) create((CoroutineScope) obj, (CompletionContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReceiptCategory.throwOnFailure(obj);
        PermissionViewModel state = this.state;
        AppViewModel viewModel = state.viewModel;
        // A signed-in user is sent to the login screen. The toast and state change below happen
        // only when not signed in.
        if (viewModel.isSignedIn()) {
            AppViewModel.openLoginScreen(viewModel, this.context);
            // openLoginScreen never returns normally
            throw null;
        } else {
            // The duration argument 1 means a long toast.
            Toast.makeText(this.context, R.string.toastAppNotInstalled, 1).show();
            // Switching to Login before pushing the session parameters keeps the screen state
            // ahead of the parameter update.
            state.permissionState.setValue(FontMetricsSource.Login);
            viewModel.setRemoteParameters((RemoteParameters) state.sessionState.getValue());
        }
        return Unit.INSTANCE;
    }
}
