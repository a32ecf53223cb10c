/*
 * Suspend lambda that calls TripNavigation.obtainClient once, releases any handle it gets straight
 * away, and writes a Boolean and a localized string into the two Compose states so the UI
 * recomposes with the outcome. create builds a fresh copy bound to a new continuation. invoke runs
 * that copy's invokeSuspend directly and discards its result, so each launch works on its own
 * instance while sharing the same state objects and view model.
 */
package app.ui.dialogs;

import app.client.ClientHandle;
import app.navigation.TripNavigation;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pl.seldetix.ralteria.viewmodels.AppViewModel;

/**
 * Coroutine that checks whether a client can be obtained and reports the result through the
 * printer-ready and message states.
 */
public final class CheckStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	
    public final MutableState readyState;

    public final MutableState messageState;
    
    public final AppViewModel viewModel;

    public CheckStatusCoroutine(MutableState readyState, MutableState messageState, Continuation completion, AppViewModel viewModel2) {
        super(2, completion);
        this.readyState = readyState;
        this.messageState = messageState;
        this.viewModel = viewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        MutableState messageState = this.messageState;
        AppViewModel viewModel = this.viewModel;
        return new CheckStatusCoroutine(this.readyState, messageState, completion, viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
    	
        // The scope is only cast, never stored; the copy keeps the same three captured references.
        CheckStatusCoroutine create = (CheckStatusCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppViewModel appViewModel = this.viewModel;
        MutableState message = this.messageState;
        MutableState ready = this.readyState;
        // Rethrows if the resumed result carries a failure, before either state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ClientHandle client;
        // Any throwable from obtainClient is treated like a null handle, so a failing obtain ends
        // in the not-ready branch instead of escaping the coroutine.
        try {
            client = TripNavigation.obtainClient();
        } catch (Throwable unused) {
            client = null;
        }
        if (client == null) {
            ready.setValue(Boolean.FALSE);
            message.setValue(appViewModel.getString(2131755487));
            return Unit.INSTANCE;
        }
        // The handle is only probed, not kept. A throwable from release is swallowed, so a
        // successful obtain still reports ready.
        try {
            client.release();
        } catch (Throwable unused) {
        }
        // The ready state is set to TRUE only on success; on failure it is set to FALSE.
        ready.setValue(Boolean.TRUE);
        message.setValue(appViewModel.getString(2131755486));
        return Unit.INSTANCE;
    }
}
