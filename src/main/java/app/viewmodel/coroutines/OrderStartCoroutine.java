/*
 * Launches a SinkCollector in the CoroutineScope this is invoked with. The collector is built over
 * the FlowSink source paired with an OrderLoggingCoroutine for the view model. create copies the
 * source and view model into a new instance bound to the scope, and invoke runs that instance's
 * body once. The body never suspends: it rethrows a failed input, starts the launch and returns
 * Unit.
 */
package app.viewmodel.coroutines;

import coroutineimpl.SuspendBlock;

import functions.ComposeLambda2;

import continuation.CompletionContinuation;

import coroutinescope.CoroutineScope;

import coroutinescope.CoroutineBuilders;

import results.ReceiptCategory;

import intrinsics.CoroutineSingletons;

import unsigned.Unit;

import flows.FlowSink;

import flows.SinkCollector;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class OrderStartCoroutine extends SuspendBlock implements ComposeLambda2 {
    public Object item;
    public final FlowSink source;
    public final AppViewModel viewModel;

    public OrderStartCoroutine(FlowSink flowSink, AppViewModel appViewModel, CompletionContinuation completionContinuation) {
        super(2, completionContinuation);
        this.source = flowSink;
        this.viewModel = appViewModel;
    }

    @Override
    public final CompletionContinuation create(Object obj, CompletionContinuation completionContinuation) {
        OrderStartCoroutine coroutine = new OrderStartCoroutine(source, viewModel, completionContinuation);
        // item holds the scope for this one run, so each call needs its own instance.
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrderStartCoroutine coroutine = (OrderStartCoroutine) create((CoroutineScope) obj, (CompletionContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReceiptCategory.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.item;
        // The logging coroutine gets a null completion; it is not run here but handed on together
        // with the source.
        OrderLoggingCoroutine loggingCoroutine = new OrderLoggingCoroutine(viewModel, (CompletionContinuation) null);
        io.sentry.internal.debugmeta.c_2 collector = new io.sentry.internal.debugmeta.c_2(source, loggingCoroutine);
        // The value launch returns is dropped, so nothing here keeps a handle to the started work.
        CoroutineBuilders.launch(coroutineScope, null, null, new SinkCollector(collector, (CompletionContinuation) null), 3);
        return Unit.INSTANCE;
    }
}
