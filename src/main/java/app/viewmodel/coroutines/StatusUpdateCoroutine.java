/*
 * Signs in once through the view model's account model when run in a scope, taking the user,
 * password and car id from the current local parameters. create ignores the scope and makes a
 * fresh instance with the same view model. invoke runs its body at once and returns Unit without
 * suspending.
 */
package app.viewmodel.coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.models.LocalParameters;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class StatusUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel viewModel;

    public StatusUpdateCoroutine(AppViewModel appViewModel, Continuation completionContinuation) {
        super(2, completionContinuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completionContinuation) {
        return new StatusUpdateCoroutine(viewModel, completionContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatusUpdateCoroutine coroutine = (StatusUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input is rethrown, so no sign-in is tried.
        ResultKt.throwOnFailure(obj);
        // The override login is an empty constant, so the stored settings are always used
        int length = "".length();
        AppViewModel viewModel = this.viewModel;
        if (length > 0) {
            viewModel.getAccountModel().signIn("", "", viewModel.currentParameters().getIdCar());
        } else {
            // currentParameters is read once, so the user, password and car id all come from the
            // same settings object.
            LocalParameters settings = viewModel.currentParameters();
            viewModel.getAccountModel().signIn(settings.getUser(), settings.getPassword(), settings.getIdCar());
        }
        return Unit.INSTANCE;
    }
}
