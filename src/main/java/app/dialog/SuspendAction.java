/*
 * Coroutine body that requests focus on a captured FocusRequester.
 */
package app.dialog;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester runner;

    public SuspendAction(FocusRequester runner, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, continuation);
        this.runner = runner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create builds a fresh instance bound to the new continuation and shares the same
        // FocusRequester; the scope argument is not stored.
        return new SuspendAction(this.runner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the body runs at once
        // because it never suspends, and Unit is returned.
        SuspendAction $this$create = (SuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        $this$create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, so focus is not requested in that case.
        ResultKt.throwOnFailure($result);
        this.runner.requestFocus();
        return Unit.INSTANCE;
    }
}
