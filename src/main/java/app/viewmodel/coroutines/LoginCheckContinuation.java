/*
 * Holds the suspended state of the owner's runSuspendLogin call. Resuming stores the result, sets
 * label's top bit and re-enters runSuspendLogin, which takes this object as its only argument.
 */
package app.viewmodel.coroutines;

import actions.ActionHost;

import coroutineimpl.ContinuationImpl;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class LoginCheckContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionHost owner;
    public AppViewModel viewModel;

    public LoginCheckContinuation(ActionHost actionHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = label | Integer.MIN_VALUE;
        this.label = i;
        return owner.runSuspendLogin(this);
    }
}
