package app.ui3;

import concurrency.CoroutineScope;
import continuation.Continuation;
import coroutine.SuspendBlock;
import functions.ComposeLambda2;
import graphics.ParsedGraphic;
import helpers.ReceiptCategory;
import intrinsics.CoroutineSingletons;
import runtime.MutableStateHolder2;
import unsigned.Unit;

/**
 * Parses the value for key into the state, or stores null when parsing fails.
 */
public final class LoadSettingCoroutine extends SuspendBlock implements ComposeLambda2 {
    public final MutableStateHolder2 state;
    public final String key;

    public LoadSettingCoroutine(MutableStateHolder2 mutableStateHolder2, String key, Continuation continuation) {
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
        // Runs the body at once on a fresh copy bound to the given scope and continuation.
        LoadSettingCoroutine coroutine = (LoadSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReceiptCategory.throwOnFailure(obj);
        ParsedGraphic parsed = null;
        // A value that cannot be parsed leaves the state empty.
        try {
            parsed = ReceiptCategory.parseGraphic(this.key);
        } catch (Exception ignored) {
        }
        // The state is always written, so an earlier value is replaced even when parsing fails.
        this.state.setValue(parsed);
        return Unit.INSTANCE;
    }
}
