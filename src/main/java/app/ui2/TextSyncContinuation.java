/*
 * Coroutine body that focuses a text field and then fills the shared ItemSource with the
 * ScreenState's current address as a TextFieldValue. invoke builds a fresh copy through create and
 * runs invokeSuspend directly. Nothing in the body suspends, so the work completes inside that
 * call.
 */
package app.ui2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ralteria.commonModels.Address;

public final class TextSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenState screenState;
    public final ItemSource state;
    public final FocusRequester store;

    public TextSyncContinuation(FocusRequester store, ScreenState screenState, ItemSource state, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.screenState = screenState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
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
        // Focus is requested before the text is set, so the new value is stored while the field is
        // taking focus.
        this.store.requestFocus();
        // The address state must hold a non-null Address; a null value fails when formatAddress is
        // called.
        String strFormatAddress = ((Address) this.screenState.address.getValue()).formatAddress();
        // Text field value holding the formatted address with the whole text as range
        TextFieldValue textValue = R0.ComposeNamesKt.textFieldValue(strFormatAddress, L0.n_2.b(0, strFormatAddress.length()));
        // For a formatted address of 12 characters the range stored runs from 0 to 12.
        this.state.setTextValue(textValue);
        return Unit.INSTANCE;
    }
}
