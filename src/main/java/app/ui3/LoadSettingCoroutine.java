/*
 * Suspend lambda that parses the captured key into an ImageBitmap with
 * ReceiptCategory.parseGraphic and writes the result into the captured MutableState. create copies
 * the state and key onto a new continuation. invoke runs invokeSuspend directly, which never
 * suspends, so the state is written before invoke returns.
 */
package app.ui3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ImageBitmap;
import helpers.ReceiptCategory;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.ResultKt;

public final class LoadSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final String key;

    public LoadSettingCoroutine(MutableState mutableStateHolder2, String key, Continuation continuation) {
        super(2, continuation);
        this.state = mutableStateHolder2;
        this.key = key;
    }

    @Override // coroutine.SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSettingCoroutine(this.state, this.key, continuation);
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        LoadSettingCoroutine coroutine = (LoadSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown before any parsing, and the state is
        // left untouched.
        ResultKt.throwOnFailure(obj);
        ImageBitmap parsed = null;
        // A value that cannot be parsed leaves the state empty.
        try {
            parsed = ReceiptCategory.parseGraphic(this.key);
        } catch (Exception ignored) {
        }
        // The state is written once per run, so an earlier bitmap is replaced even when this run
        // yields null.
        this.state.setValue(parsed);
        return Unit.INSTANCE;
    }
}
