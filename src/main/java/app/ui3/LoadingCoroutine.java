/*
 * Suspend lambda that decides what happens next for an AccessRequest. If access is already
 * granted, the int counter moves to step plus one. If it is not granted and retryCount is
 * non-zero, TaxiActions.showConfirmDialog is called with the state, retryCount and two
 * DismissLambda buttons, each of which calls request(). If it is not granted and retryCount is
 * zero, request() is called at once. Like the other coroutines here, invoke runs invokeSuspend
 * directly, and the body has no suspension point.
 */
package app.ui3;

import access.AccessRequest;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class LoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessRequest source;
    public final int retryCount;
    public final MutableState state;
    public final MutableIntState count;
    public final int step;

    public LoadingCoroutine(AccessRequest accessRequest, int retryCount, MutableState mutableStateHolder2, MutableIntState intStateHolder, int step, Continuation continuation) {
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
        LoadingCoroutine coroutine = (LoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the grant check, so none of the three
        // outcomes runs.
        ResultKt.throwOnFailure(obj);
        AccessRequest accessRequest = this.source;
        if (!accessRequest.isGranted()) {
            int i = this.retryCount;
            // With retryCount 0 no dialog is shown; any other value, including a negative one,
            // goes to the dialog.
            if (i != 0) {
                // Explain first, then ask again from either dialog button.
                DismissLambda dismissLambda = new DismissLambda(accessRequest, 0);
                DismissLambda dismissLambda2 = new DismissLambda(accessRequest, 1);
                // The state and retryCount go to the dialog together with the two buttons; the
                // remaining numbers are passed exactly as written.
                app.taxi.util.TaxiActions.showConfirmDialog(this.state, i, 2131755119, dismissLambda, dismissLambda2, 48);
            } else {
                accessRequest.request();
            }
        } else {
            // The counter is set from step, not incremented from its current value, so step 2
            // always writes 3 however often this runs.
            this.count.setValue(this.step + 1);
        }
        return Unit.INSTANCE;
    }
}
