/*
 * Launches a SinkCollector in the CoroutineScope this is invoked with. The collector is built over
 * the FlowSink source paired with a FirebaseMessageCoroutine for the view model. create copies the
 * source and view model into a new instance bound to the scope, and invoke runs that instance's
 * body once. The body does not suspend: it rethrows a failed input, starts the launch and returns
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

public final class FirebaseStartCoroutine extends SuspendBlock implements ComposeLambda2 {
    public Object item;
    public final FlowSink source;
    public final AppViewModel viewModel;

    public FirebaseStartCoroutine(FlowSink flowSink, AppViewModel appViewModel, CompletionContinuation completionContinuation) {
        super(2, completionContinuation);
        this.source = flowSink;
        this.viewModel = appViewModel;
    }

    @Override
    public final CompletionContinuation create(Object obj, CompletionContinuation completionContinuation) {
        // A new instance is needed per call because item holds the scope for that one run.
        FirebaseStartCoroutine coroutine = new FirebaseStartCoroutine(source, viewModel, completionContinuation);
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the CoroutineScope that the launch below runs in.
        FirebaseStartCoroutine coroutine = (FirebaseStartCoroutine) create((CoroutineScope) obj, (CompletionContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReceiptCategory.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.item;
        FirebaseMessageCoroutine messageCoroutine = new FirebaseMessageCoroutine(viewModel, (CompletionContinuation) null);
        io.sentry.internal.debugmeta.c_2 collector = new io.sentry.internal.debugmeta.c_2(source, messageCoroutine);
        // The value launch returns is dropped, so this class holds no handle to the started work.
        CoroutineBuilders.launch(coroutineScope, null, null, new SinkCollector(collector, (CompletionContinuation) null), 3);
        return Unit.INSTANCE;
    }
}
