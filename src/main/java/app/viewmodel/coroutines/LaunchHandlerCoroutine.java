package app.viewmodel.coroutines;

import coroutineimpl.SuspendBlock;

import functions.ComposeLambda2;

import continuation.CompletionContinuation;

import coroutinescope.CoroutineScope;

import coroutinescope.CoroutineBuilders;

import results.ReceiptCategory;

import intrinsics.CoroutineSingletons;

import unsigned.Unit;

import taxi.api.TaxiPriceResult;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class LaunchHandlerCoroutine extends SuspendBlock implements ComposeLambda2 {
    public Object item;
    public final TaxiPriceResult handler;
    public final AppViewModel viewModel;

    public LaunchHandlerCoroutine(AppViewModel appViewModel, TaxiPriceResult taxiPriceResult, CompletionContinuation completionContinuation) {
        super(2, completionContinuation);
        this.viewModel = appViewModel;
        this.handler = taxiPriceResult;
    }

    @Override
    public final CompletionContinuation create(Object obj, CompletionContinuation completionContinuation) {
        LaunchHandlerCoroutine coroutine = new LaunchHandlerCoroutine(viewModel, handler, completionContinuation);
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other blocks, this returns the launched Job instead of Unit.
        return ((LaunchHandlerCoroutine) create((CoroutineScope) obj, (CompletionContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReceiptCategory.throwOnFailure(obj);
        // Starts the fare request as a child job of the collected scope and returns immediately.
        return CoroutineBuilders.launch(
                (CoroutineScope) this.item,
                null, null, new RequestFareEstimate(this.viewModel, this.handler, null), 3);
    }
}
