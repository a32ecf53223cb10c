/*
 * A suspend lambda that, when run in a CoroutineScope, hands that scope to B_2.x together with a
 * new RequestFareEstimate built from the view model and the TaxiPriceResult. create copies both
 * into an instance bound to the scope. invoke returns whatever invokeSuspend returns, not a fixed
 * Unit, so the result of B_2.x reaches the caller.
 */
package app.viewmodel.coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import H7.B_2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import taxi.api.TaxiPriceResult;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class LaunchHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final TaxiPriceResult handler;
    public final AppViewModel viewModel;

    public LaunchHandlerCoroutine(AppViewModel appViewModel, TaxiPriceResult taxiPriceResult, Continuation completionContinuation) {
        super(2, completionContinuation);
        this.viewModel = appViewModel;
        this.handler = taxiPriceResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation completionContinuation) {
        LaunchHandlerCoroutine coroutine = new LaunchHandlerCoroutine(viewModel, handler, completionContinuation);
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws.
        return ((LaunchHandlerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input is rethrown before anything is started.
        ResultKt.throwOnFailure(obj);
        return B_2.x(
                (CoroutineScope) this.item,
                null, null, new RequestFareEstimate(this.viewModel, this.handler, null), 3);
    }
}
