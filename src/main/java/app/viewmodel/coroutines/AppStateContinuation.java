/*
 * Holds the suspended state of the owner's runSuspendAccount call. When resumed, it stores the
 * outcome and re-enters that method with itself as the continuation.
 */
package app.viewmodel.coroutines;

import actions.ActionHost;

import coroutineimpl.ContinuationImpl;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class AppStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionHost owner;
    public AppViewModel viewModel;

    public AppStateContinuation(ActionHost actionHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit makes label negative: for example, 2 becomes -2147483646.
        int i = label | Integer.MIN_VALUE;
        this.label = i;
        return owner.runSuspendAccount(null, this);
    }
}
