/*
 * Turns one-argument UI events into view model actions. variant picks the handler, and the shared
 * MutableState is either read or written depending on the case. Variant 0 stores a tab index and
 * recalculates the fare from the string state. Variant 1 writes one of two localized strings into
 * the state. Variant 3 sets the state to false, logs a chosen waiting time and either resets or
 * reprices it. Variants 2 and above 3 set the state to false and open navigation for a non-null
 * address.
 */
package app.cars;

import actions.WaitingTimeReset;

import androidx.compose.runtime.MutableState;

import android.os.Bundle;

import app.update.Analytics;

import app.taxi.util.TaxiActions;
import app.forms.AppUiUtils;
import app.viewmodel.coroutines.TimePriceUpdater;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

import H7.B_2;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

import kotlin.Unit;

import ralteria.commonModels.Address;
import ralteria.commonModels.XTrip;

public final class ViewModelCallback implements Function1 {

    public final int variant;
    /**
     * Read as a String in variant 0, written as a String in variant 1, and written as
     * Boolean.FALSE in every other variant.
     */
    public final MutableState $callback;
    public final AppViewModel getter;

    public ViewModelCallback(MutableState value, AppViewModel model, int i) {
        this.variant = i;
        this.$callback = value;
        this.getter = model;
    }

    /**
     * Stores the same fields as the other constructor; only the parameter order differs.
     */
    public ViewModelCallback(AppViewModel model, MutableState value, int i) {
        this.variant = i;
        this.getter = model;
        this.$callback = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                int it = ((Number) obj).intValue();

                // The tab is written before calculateFare runs, so anything read during the
                // calculation already sees the new index.
                FareScreenKt.selectedTab.setIntValue(it);
                String drive = (String) $callback.getValue();
                FareScreenKt.calculateFare(this.getter, drive);
                return Unit.INSTANCE;
            case 1:
                boolean it2 = ((Boolean) obj).booleanValue();
                AppViewModel m = this.getter;
                // true selects the first string resource and false the second.
                String msg = it2 ? m.getString(2131755505) : m.getString(2131755504);
                this.$callback.setValue(msg);
                return Unit.INSTANCE;
            case 2:
                Address it3 = (Address) obj;
                // The flag is cleared even when the address is null; navigation opens only for a
                // non-null address.
                this.$callback.setValue(Boolean.FALSE);
                if (it3 != null) {
                    TaxiActions.openNavigation(this.getter, it3);
                }
                return Unit.INSTANCE;
            case 3:
                Integer value = (Integer) obj;
                AppViewModel model = this.getter;
                // Throws NullPointerException here if the view model is null, before anything is
                // logged or changed.
                model.getClass();
                AppUiUtils.reportError("xPage", "close WaitingTimeDialog");
                this.$callback.setValue(Boolean.FALSE);
                // With a null value only the flag is cleared. Nothing is logged and the trip is
                // not touched.
                if (value != null) {
                    int value2 = value.intValue();
                    Analytics.log(Analytics.getInstance(), "setWaitingTime: " + value2);
                    FirebaseAnalytics analytics = model.getAnalytics();
                    Bundle bundle = new Bundle();
                    // Stored under the key value as a long, so 15 becomes 15L.
                    bundle.putLong("value", value2);
                    analytics.logEvent("set_waiting_time", bundle);
                    // Zero sets the trip's waiting time to 0.0 and 0 and then dispatches
                    // WaitingTimeReset. Any other value, including a negative one, is handed with
                    // the model to a new TimePriceUpdater instead.
                    if (value2 == 0) {
                        model.setTrip(model.getTrip().withWaitingTime(0.0d, 0));
                        model.dispatch(WaitingTimeReset.INSTANCE);
                    } else {
                        B_2.x(model.getScope(), null, null, new TimePriceUpdater(model, value2, null), 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                Address it4 = (Address) obj;
                this.$callback.setValue(Boolean.FALSE);
                if (it4 != null) {
                    TaxiActions.openNavigation(this.getter, it4);
                }
                return Unit.INSTANCE;
        }
    }
}
