/*
 * A suspend lambda applied to each OpstOrder: it logs the order under the "xIntent" tag and passes
 * it to the view model's handleTrip. create binds a copy of the lambda to one order. invoke builds
 * that copy and runs its body straight away, returning Unit, and the body never suspends.
 */
package app.viewmodel.coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import app.models.OpstOrder;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class OrderLoggingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object order;
    public final AppViewModel viewModel;

    public OrderLoggingCoroutine(AppViewModel appViewModel, Continuation completionContinuation) {
        super(2, completionContinuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completionContinuation) {
        OrderLoggingCoroutine coroutine = new OrderLoggingCoroutine(this.viewModel, completionContinuation);
        coroutine.order = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an OpstOrder, or the cast throws ClassCastException.
        OrderLoggingCoroutine coroutine = (OrderLoggingCoroutine) create((OpstOrder) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed input, so no order is logged or handled for it.
        ResultKt.throwOnFailure(obj);
        OpstOrder order = (OpstOrder) this.order;
        AppViewModel.logServiceEvent("opstOrder: " + order, "xIntent");
        this.viewModel.handleTrip(order);
        return Unit.INSTANCE;
    }
}
