/*
 * Holds the suspended state of the owner's runSuspendPermission call. Resuming stores the result,
 * sets label's top bit and calls runSuspendPermission again with a null first argument and itself.
 */
package app.viewmodel.coroutines;

import actions.ActionHost;

import coroutineimpl.ContinuationImpl;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class PermissionCheckContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionHost owner;
    public AppViewModel viewModel;

    public PermissionCheckContinuation(ActionHost actionHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = label | Integer.MIN_VALUE;
        this.label = i;
        return owner.runSuspendPermission(null, this);
    }
}
