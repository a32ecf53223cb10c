/*
 * Suspend lambda that calls request() on the captured AccessRequestGroup and then sets the
 * captured int state to 6. create builds a fresh copy with the same job and state for a new
 * continuation. invoke builds that copy and runs its invokeSuspend directly, returning Unit.
 */
package app.ui3;

import access.AccessRequestGroup;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class CompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessRequestGroup job;
    public final MutableIntState state;

    public CompletionCoroutine(AccessRequestGroup job, MutableIntState intStateHolder, Continuation continuation) {
        super(2, continuation);
        this.job = job;
        this.state = intStateHolder;
    }

    @Override // coroutine.SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompletionCoroutine(this.job, this.state, continuation);
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        CompletionCoroutine coroutine = (CompletionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point and always returns Unit, so all of its work is
        // finished by the time invoke returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown here, before request() runs and
        // before the state changes.
        ResultKt.throwOnFailure(obj);
        this.job.request();
        // Because this runs after request() returns, an exception from request() leaves the state
        // at its previous value.
        this.state.setValue(6);
        return Unit.INSTANCE;
    }
}
