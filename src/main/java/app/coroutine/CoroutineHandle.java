package app.coroutine;

import scope.CoroutineScope;

import forms.Interceptor;
import continuation.Continuation;
import state.State;
import store.Store;
import params.Parameters;
import types.ValueType;

/**
 * Scope handle that exposes a coroutine's owner, state, interceptor, store and parameters.
 */
public interface CoroutineHandle extends CoroutineScope {

    /**
     * Runs the suspended body with the given value and its type, resuming through continuation.
     */
    public abstract Object invokeSuspend(Object value, ValueType type, Continuation continuation);

    public abstract CoroutineOwner getOwner();

    public abstract State getState();

    public abstract Interceptor getInterceptor();

    public abstract Store getStore();

    public abstract Parameters getParameters();
}
