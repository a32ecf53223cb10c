package app.viewmodel.coroutines;

import coroutineimpl.SuspendBlock;

import functions.ComposeLambda2;

import continuation.CompletionContinuation;

import app.models.SystemMessage;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

import results.ReceiptCategory;

import intrinsics.CoroutineSingletons;

import unsigned.Unit;

public final class FirebaseMessageCoroutine extends SuspendBlock implements ComposeLambda2 {
    public Object message;
    public final AppViewModel viewModel;

    public FirebaseMessageCoroutine(AppViewModel appViewModel, CompletionContinuation completionContinuation) {
        super(2, completionContinuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final CompletionContinuation create(Object obj, CompletionContinuation completionContinuation) {
        FirebaseMessageCoroutine coroutine = new FirebaseMessageCoroutine(this.viewModel, completionContinuation);
        // The message from the flow is stored here, and each message gets a fresh coroutine.
        coroutine.message = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FirebaseMessageCoroutine coroutine = (FirebaseMessageCoroutine) create((SystemMessage) obj, (CompletionContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReceiptCategory.throwOnFailure(obj);
        SystemMessage message = (SystemMessage) this.message;
        // Each message is logged under the xIntent tag before handleSystemMessage runs, even if
        // that call throws.
        AppViewModel.logDebug("firebaseMessage: " + message, "xIntent");
        this.viewModel.handleSystemMessage(message);
        return Unit.INSTANCE;
    }
}
