/*
 * Click action for choosing one of two offered prices: it logs an analytics event, stores the
 * chosen price on the trip through the view model, and then moves on to the accepted price step.
 */
package app.dialog;

import app.update.Analytics;

import app.taxi.util.TaxiActions;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ralteria.commonModels.TripPrice;

import java.util.List;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class SelectPriceAction implements Function0 {
    public final AppViewModel model;
    public final List prices;
    public final int variantIndex;

    /**
     * prices must hold at least one entry for index 0 and two for any other index, or List.get
     * throws.
     */
    public SelectPriceAction(AppViewModel model, List prices, int variantIndex) {
        this.variantIndex = variantIndex;
        this.model = model;
        this.prices = prices;
    }

    @Override
    public final Object invoke() {
        switch (variantIndex) {
            case 0: {
                Analytics.logEvent(Analytics.getInstance(), "select_price_1");
                AppViewModel model = this.model;
                TripPrice price = (TripPrice) this.prices.get(0);
                // The price is attached before goAcceptedPrice so the next step sees it; the index
                // passed matches the list position.
                TaxiActions.setPriceToTrip(model, 0, price, false);
                TaxiActions.goAcceptedPrice(model);
                break;
            }
            default: {
                // Every non-zero variantIndex takes this branch and uses the second price.
                Analytics.logEvent(Analytics.getInstance(), "select_price_2");
                AppViewModel model2 = this.model;
                TripPrice price2 = (TripPrice) this.prices.get(1);
                TaxiActions.setPriceToTrip(model2, 1, price2, false);
                TaxiActions.goAcceptedPrice(model2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
