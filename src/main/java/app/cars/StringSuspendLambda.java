package app.cars;

import coroutinelambdas.SuspendBlock;

import coroutines.Continuation;

import functions.ComposeLambda2;

import intrinsics.CoroutineSingletons;

import results.ReceiptCategory;

import unsigned.Unit;

/**
 * Suspend block whose body only checks the resumed result and finishes; it never returns the
 * suspended marker.
 */
public final class StringSuspendLambda extends SuspendBlock implements ComposeLambda2 {
    public StringSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation builds a fresh instance, so state is never shared between calls; the
        // string argument is not kept.
        return new StringSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StringSuspendLambda) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the continuation was resumed with a failure, otherwise completes with Unit.
        ReceiptCategory.checkResult(obj);
        return Unit.INSTANCE;
    }
}
