/*
 * Holds the suspended state of the static TaxiActions.connect call. On resume it keeps the outcome
 * in result and calls connect again with null arguments and itself.
 */
package app.viewmodel.coroutines;

import continuation.CompletionContinuation;

import coroutineimpl.ContinuationImpl;

import app.taxi.util.TaxiActions;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class ConnectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int step;
    public AppViewModel viewModel;

    public ConnectContinuation(CompletionContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 0 becomes Integer.MIN_VALUE: the top bit is set and the low bits are kept.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        return TaxiActions.connect(null, null, null, this);
    }
}
