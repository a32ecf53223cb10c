/*
 * Saves the suspended state of the owner's runSuspend call. On resume, it records the result, sets
 * the top bit of label and calls runSuspend again with itself.
 */
package app.viewmodel.coroutines;

import actions.ActionHost;

import coroutineimpl.ContinuationImpl;

public final class ForwardingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionHost owner;

    public ForwardingContinuation(ActionHost actionHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = label | Integer.MIN_VALUE;
        label = i;
        return owner.runSuspend(null, this);
    }
}
