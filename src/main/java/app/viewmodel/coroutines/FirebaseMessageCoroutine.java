/*
 * A two-argument suspend lambda that takes each SystemMessage, logs it under the tag "xIntent" and
 * hands it to the view model's postMessage. create copies the view model into a fresh instance
 * bound to the given message. invoke builds that instance and runs its body at once, and the body
 * never suspends.
 */
package app.viewmodel.coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import app.models.SystemMessage;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class FirebaseMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;
    public final AppViewModel viewModel;

    public FirebaseMessageCoroutine(AppViewModel appViewModel, Continuation completionContinuation) {
        super(2, completionContinuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completionContinuation) {
        FirebaseMessageCoroutine coroutine = new FirebaseMessageCoroutine(this.viewModel, completionContinuation);
        coroutine.message = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a SystemMessage, or the cast throws ClassCastException.
        FirebaseMessageCoroutine coroutine = (FirebaseMessageCoroutine) create((SystemMessage) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the message is read, logged or
        // posted.
        ResultKt.throwOnFailure(obj);
        SystemMessage message = (SystemMessage) this.message;
        AppViewModel.logServiceEvent("firebaseMessage: " + message, "xIntent");
        this.viewModel.postMessage(message);
        return Unit.INSTANCE;
    }
}
