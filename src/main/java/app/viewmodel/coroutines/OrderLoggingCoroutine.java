package app.viewmodel.coroutines;

import coroutineimpl.SuspendBlock;

import functions.ComposeLambda2;

import continuation.CompletionContinuation;

import app.models.OpstOrder;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

import results.ReceiptCategory;

import intrinsics.CoroutineSingletons;

import unsigned.Unit;

public final class OrderLoggingCoroutine extends SuspendBlock implements ComposeLambda2 {
    public Object order;
    public final AppViewModel viewModel;

    public OrderLoggingCoroutine(AppViewModel appViewModel, CompletionContinuation completionContinuation) {
        super(2, completionContinuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final CompletionContinuation create(Object obj, CompletionContinuation completionContinuation) {
        OrderLoggingCoroutine coroutine = new OrderLoggingCoroutine(this.viewModel, completionContinuation);
        // Each collected element gets its own coroutine instance, and the order is stored for
        // invokeSuspend.
        coroutine.order = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrderLoggingCoroutine coroutine = (OrderLoggingCoroutine) create((OpstOrder) obj, (CompletionContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, so a failed resume never reaches the handler.
        ReceiptCategory.throwOnFailure(obj);
        OpstOrder order = (OpstOrder) this.order;
        // Each order is logged under the xIntent tag before it is handled, so the log shows it
        // even if handling throws.
        AppViewModel.logDebug("opstOrder: " + order, "xIntent");
        this.viewModel.handleOpstOrder(order);
        return Unit.INSTANCE;
    }
}
