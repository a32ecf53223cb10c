/*
 * Runs once in a scope and asks the view model to install an update; if that succeeds, it closes
 * the app through AppViewModel.close. Otherwise it shows a long toast saying the app was not
 * installed, moves the permission state to Login and starts the application with the current
 * session parameters. create ignores the scope and copies the permission view model and context
 * into a new instance. invoke runs its body at once and returns Unit.
 */
package app.viewmodel.coroutines;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import pl.seldetix.ralteria.R;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

import app.models.RemoteParameters;

public final class LoginToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionViewModel state;
    public final Context context;

    public LoginToastCoroutine(PermissionViewModel permissionViewModel, Context context, Continuation completionContinuation) {
        super(2, completionContinuation);
        this.state = permissionViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completionContinuation) {
        PermissionViewModel permissionViewModel = this.state;
        Context context = this.context;
        return new LoginToastCoroutine(permissionViewModel, context, completionContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoginToastCoroutine coroutine = (LoginToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input is rethrown, so neither the update nor the toast is attempted.
        ResultKt.throwOnFailure(obj);
        PermissionViewModel state = this.state;
        AppViewModel viewModel = state.viewModel;
        // Once the installer has the update, the app closes. The toast and state change below happen
        // only when it was not handed over.
        if (viewModel.installUpdate()) {
            AppViewModel.close(viewModel, this.context);
            // close never returns normally
            throw null;
        } else {
            // The literal 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, R.string.toastAppNotInstalled, 1).show();
            // The state is changed before startApplication is called with the session value. That
            // value may still be null, since PermissionViewModel starts it as null.
            state.permissionState.setValue(PermissionState.Login);
            viewModel.startApplication((RemoteParameters) state.sessionState.getValue());
        }
        return Unit.INSTANCE;
    }
}
