/*
 * Carries the suspended state of TaxiActions.calculatePrice. On resume it stores the result, sets
 * label's top bit and re-enters calculatePrice with a null first argument and itself.
 */
package app.viewmodel.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.taxi.util.TaxiActions;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object pending;
    public AppViewModel viewModel;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 1 becomes -2147483647.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        return TaxiActions.calculatePrice(null, this);
    }
}
