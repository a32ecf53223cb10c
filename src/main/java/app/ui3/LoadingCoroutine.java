package app.ui3;

import access.AccessRequest;
import concurrency.CoroutineScope;
import continuation.Continuation;
import coroutine.SuspendBlock;
import functions.ComposeLambda2;
import helpers.ReceiptCategory;
import intrinsics.CoroutineSingletons;
import runtime.IntStateHolder;
import runtime.MutableStateHolder2;
import unsigned.Unit;

/**
 * Checks access once; when access is missing it asks for it, otherwise it advances the step
 * counter.
 */
public final class LoadingCoroutine extends SuspendBlock implements ComposeLambda2 {
    public final AccessRequest source;
    public final int retryCount;
    public final MutableStateHolder2 state;
    public final IntStateHolder count;
    public final int step;

    public LoadingCoroutine(AccessRequest accessRequest, int retryCount, MutableStateHolder2 mutableStateHolder2, IntStateHolder intStateHolder, int step, Continuation continuation) {
        super(2, continuation);
        this.source = accessRequest;
        this.retryCount = retryCount;
        this.state = mutableStateHolder2;
        this.count = intStateHolder;
        this.step = step;
    }

    @Override // coroutine.SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingCoroutine(this.source, this.retryCount, this.state, this.count, this.step, continuation);
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy bound to the given scope and continuation.
        LoadingCoroutine coroutine = (LoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReceiptCategory.throwOnFailure(obj);
        AccessRequest accessRequest = this.source;
        if (!accessRequest.isGranted()) {
            int i = this.retryCount;
            // A retryCount of 0 asks at once; any other value shows a confirmation dialog first.
            if (i != 0) {
                // Explain first, then ask again from either dialog button.
                DismissLambda dismissLambda = new DismissLambda(accessRequest, 0);
                DismissLambda dismissLambda2 = new DismissLambda(accessRequest, 1);
                app.taxi.util.TaxiActions.showConfirmDialog(this.state, i, 2131755119, dismissLambda, dismissLambda2, 48);
            } else {
                accessRequest.request();
            }
        } else {
            // Access granted: moves the counter to the next step, for example from step 3 to 4.
            this.count.setValue(this.step + 1);
        }
        return Unit.INSTANCE;
    }
}
