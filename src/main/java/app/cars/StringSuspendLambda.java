/*
 * A two-parameter suspend lambda whose body only rethrows a failed resumption result and otherwise
 * completes with Unit. Each invoke builds a fresh instance through create and runs its body at
 * once.
 */
package app.cars;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class StringSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public StringSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is not captured, so the new instance carries only the continuation.
        // Arity is fixed at 2.
        return new StringSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casting p1 to String makes any non-String first argument throw ClassCastException before
        // the body runs.
        return ((StringSuspendLambda) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Throws only if obj wraps a failure. On the direct path from invoke it is Unit, so
        // nothing is thrown.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
