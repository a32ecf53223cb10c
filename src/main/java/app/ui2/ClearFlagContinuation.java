/*
 * Coroutine body that launches speech recognition for a pending request on the shared ItemSource
 * and then clears the request flag. invoke builds a fresh copy through create with the same state,
 * launcher and context, then runs invokeSuspend at once. The body never suspends, so all its work
 * finishes within that call and it returns Unit.
 */
package app.ui2;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.ui.util.ListEditor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManagedActivityResultLauncher callback;
    public final Context context;
    public final ItemSource state;

    public ClearFlagContinuation(ItemSource state, ManagedActivityResultLauncher callback, Context context, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearFlagContinuation clearFlagContinuation = (ClearFlagContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearFlagContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; only the captured fields and the new completion carry
        // over.
        return new ClearFlagContinuation(this.state, this.callback, this.context, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result is a failure; invoke always passes Unit, so this
        // matters only for other resumptions.
        ResultKt.throwOnFailure(obj);
        ItemSource state = this.state;
        if (state.pending) {
            ListEditor.launchSpeechRecognition(this.callback, this.context);
        }
        // Cleared whether or not the launch ran, so a later run launches again only if pending is
        // set anew; if the launch throws, this line is not reached and the flag stays set.
        state.pending = false;
        return Unit.INSTANCE;
    }
}
