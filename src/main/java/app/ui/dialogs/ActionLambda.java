/*
 * Renders one of two price screens for the stored DrogomierzPrice as a two-argument Compose
 * callback. The Composer comes from the first argument and the second argument is ignored. Kind 0
 * calls TripNavigation.priceSummary, and any other kind calls PriceScreens.priceDetails.
 */
package app.ui.dialogs;

import app.models.DrogomierzPrice;
import navigation.TripNavigation;
import app.ui.price.PriceScreens;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {

    /**
     * Selects the screen on every invoke. Only 0 picks the summary, and every other value,
     * negative ones included, picks the details.
     */
    public final int kind;

    public final DrogomierzPrice action;

    public ActionLambda(DrogomierzPrice action, int flags, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
	public final Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;

        switch(kind) {
            case 0: {
                int flags = R.d.V(1);
                TripNavigation.priceSummary(this.action, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = R.d.V(1);
                PriceScreens.priceDetails(this.action, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

}
