package app.coroutine;

import callback.ActionCallback;
import execution.ExecutionFrame;
import store.StoreKey;

/**
 * Action keyed by a store key, run against an execution frame.
 */
public interface SuspendAction {

    public abstract StoreKey getKey();

    public abstract Object execute(ExecutionFrame frame, ActionCallback block);
}
