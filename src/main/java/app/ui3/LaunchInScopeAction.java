/*
 * Coroutine body that builds a LoadReceiptCoroutine over the stored MutableState and string and
 * passes it, with the stored scope, to H7.B_2.x. create copies the three captured fields into a
 * fresh instance bound to the given continuation. invoke runs invokeSuspend on that copy with
 * Unit. The body has no suspension point, so it completes in one pass.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that launches a {@link LoadReceiptCoroutine} in the stored scope.
 */
public final class LaunchInScopeAction extends SuspendLambda implements Function2 {

    /**
     * This captured scope is what H7.B_2.x receives; the scope handed to invoke is not used.
     */
    public final CoroutineScope scope;
    public final MutableState state;
    public final String param;

    public LaunchInScopeAction(CoroutineScope holder, MutableState state, String param, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.scope = holder;
        this.state = state;
        this.param = param;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // p1 is ignored, so the copy keeps the captured scope, state and string.
        return new LaunchInScopeAction(scope, state, param, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        LaunchInScopeAction action = (LaunchInScopeAction) create(coroutineScope, continuation);
        Unit result = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke returns Unit.
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes to H5.b_2.K before any other work.
        H5.b_2.K(p1);
        final String param = this.param;
        final MutableState receipt = this.state;
        final LoadReceiptCoroutine coroutine = new LoadReceiptCoroutine(receipt, param, null);
        H7.B_2.x(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
