/*
 * Keeps the suspended state of the owner's runSuspendLocation call. When resumed, it saves the
 * result, marks label by setting its top bit and calls runSuspendLocation again with itself as the
 * continuation.
 */
package app.viewmodel.coroutines;

import actions.ActionHost;

import coroutineimpl.ContinuationImpl;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class LocationUpdateContinuation extends ContinuationImpl {
    public ActionHost helper;
    public int label;
    public Object result;
    public final ActionHost owner;
    public AppViewModel viewModel;

    public LocationUpdateContinuation(ActionHost actionHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = label | Integer.MIN_VALUE;
        this.label = i;
        return owner.runSuspendLocation(null, this);
    }
}
