/*
 * Recomposition callback that re-enters one of three composable rows with captured arguments,
 * chosen by kind. Kind 0 draws TaxiActions.KeyboardRow for an Address, kind 1 draws
 * ListEditor.addressHistoryList for a ScreenState and ItemSource, and any other kind draws
 * TripDetailsHelper.SurchargeCheckboxRow for an XSurcharge. The value and callback fields are
 * untyped, so each kind relies on having been built with matching types.
 */
package app.ui2;

import app.taxi.util.TaxiActions;
import app.util4.TripDetailsHelper;

import app.ui.util.ListEditor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ralteria.commonModels.Address;
import ralteria.commonModels.XSurcharge;

public final class ScreenAction implements Function2 {
    public final int kind;
    public final Object callback;
    public final boolean flag;
    public final Object value;

    /**
     * Always builds kind 1, storing the ScreenState as value and the ItemSource in the callback
     * field; the changed argument is not kept.
     */
    public ScreenAction(ScreenState screenState, ItemSource itemSource, boolean flag, int changed) {
        this.kind = 1;
        this.value = screenState;
        this.callback = itemSource;
        this.flag = flag;
    }

    public ScreenAction(Object value, boolean flag, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0: {
                // Each branch derives its change bits from the constant 1 rather than from a
                // stored value.
                int changedBits = R.d.V(1);
                boolean flag = this.flag;
                Function1 callback = (Function1) this.callback;
                TaxiActions.KeyboardRow((Address) this.value, flag, callback, composer, changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedBits = R.d.V(1);
                // A ClassCastException here or in the other branches means the instance was built
                // with argument types that do not fit its kind.
                ItemSource itemSource = (ItemSource) this.callback;
                boolean flag = this.flag;
                ListEditor.addressHistoryList((ScreenState) this.value, itemSource, flag, composer, changedBits);
                return Unit.INSTANCE;
            }
            default: {
                int changedBits = R.d.V(1);
                boolean flag = this.flag;
                Function1 callback = (Function1) this.callback;
                TripDetailsHelper.SurchargeCheckboxRow((XSurcharge) this.value, flag, callback, composer, changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
