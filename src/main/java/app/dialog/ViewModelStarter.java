/*
 * Coroutine body that moves the captured view model to the calculated price step through
 * TaxiActions.goTripCalculatedPrice. invoke expects a String as its first argument but ignores its
 * value, so every invocation triggers the same navigation whatever the string is.
 */
package app.dialog;

import app.taxi.util.TaxiActions;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class ViewModelStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel model;

    public ViewModelStarter(AppViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is made for each continuation, and it shares only the model.
        return new ViewModelStarter(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String first argument fails the cast; the body never suspends, so Unit is returned
        // after the navigation call completes.
        ViewModelStarter $this$create = (ViewModelStarter) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        $this$create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here and the navigation does not happen.
        ResultKt.throwOnFailure($result);
        TaxiActions.goTripCalculatedPrice(this.model);
        return Unit.INSTANCE;
    }
}
