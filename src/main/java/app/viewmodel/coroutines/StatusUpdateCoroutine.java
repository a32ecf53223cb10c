package app.viewmodel.coroutines;

import coroutineimpl.SuspendBlock;

import functions.ComposeLambda2;

import continuation.CompletionContinuation;

import coroutinescope.CoroutineScope;

import results.ReceiptCategory;

import intrinsics.CoroutineSingletons;

import unsigned.Unit;

import app.models.LocalParameters;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class StatusUpdateCoroutine extends SuspendBlock implements ComposeLambda2 {
    public final AppViewModel viewModel;

    public StatusUpdateCoroutine(AppViewModel appViewModel, CompletionContinuation completionContinuation) {
        super(2, completionContinuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final CompletionContinuation create(Object obj, CompletionContinuation completionContinuation) {
        return new StatusUpdateCoroutine(viewModel, completionContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatusUpdateCoroutine coroutine = (StatusUpdateCoroutine) create((CoroutineScope) obj, (CompletionContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReceiptCategory.throwOnFailure(obj);
        // The override login is an empty constant, so the stored settings are always used
        int length = "".length();
        AppViewModel viewModel = this.viewModel;
        // This branch is dead while the override is an empty string. Setting a non-empty override
        // would sign in with empty credentials and only the stored car id.
        if (length > 0) {
            viewModel.accountService.signIn("", "", viewModel.getSettings().idCar);
        } else {
            LocalParameters settings = viewModel.getSettings();
            // Signs in with the user, password and car id stored in the local settings.
            viewModel.accountService.signIn(settings.user, settings.password, settings.idCar);
        }
        return Unit.INSTANCE;
    }
}
