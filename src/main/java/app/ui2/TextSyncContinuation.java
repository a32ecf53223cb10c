package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ralteria.commonModels.Address;

/**
 * Coroutine body that copies the current formatted address into the source's text value.
 */
public final class TextSyncContinuation extends SuspendLambda implements Function2 {
    public final ScreenState screenState;
    public final ItemSource state;
    public final i0.n_2 store;

    public TextSyncContinuation(i0.n_2 store, ScreenState screenState, ItemSource state, Continuation completion) {
        this.store = store;
        this.screenState = screenState;
        this.state = state;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh instance straight away; nothing in the body suspends, so Unit is returned
        // directly.
        TextSyncContinuation textSyncContinuation = (TextSyncContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        textSyncContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new TextSyncContinuation(this.store, this.screenState, this.state, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Called before the address is read, so the copied text reflects whatever this step
        // settles in the store.
        this.store.b();
        // Casts the current address value; a null or non-Address value fails here before the text
        // is touched.
        String strFormatAddress = ((Address) this.screenState.address.getValue()).formatAddress();
        // Text field value holding the formatted address with the whole text as range
        R0.y_2 textValue = new R0.y_2(4, L0.n_2.b(0, strFormatAddress.length()), strFormatAddress);
        this.state.setTextValue(textValue);
        return Unit.INSTANCE;
    }
}
