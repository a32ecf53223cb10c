/*
 * Packs the arguments of one of two composable calls into a single Function2, with variant
 * choosing which one. Variant 0 replays PickerKt.AddressPicker and variant 1 replays
 * DecimalFieldKt.DecimalField. Each constructor fixes the variant and stores its arguments in the
 * shared fields with different meanings. invoke then casts each field back to the type that
 * variant's constructor put there, so mixing constructor and variant would throw
 * ClassCastException.
 */
package app.cars;

import androidx.compose.foundation.text.KeyboardOptions;

import app.ui3.DecimalFieldKt;
import app.ui3.StatefulValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ralteria.commonModels.Address;

public final class DialogLambda implements Function2 {

    public final int variant;
    /**
     * Modifier for both variants, passed as the second argument to AddressPicker and the first to
     * DecimalField.
     */
    public final Modifier viewModel;
    /**
     * AppViewModel for variant 0, StatefulValue for variant 1.
     */
    public final Object onAction;
    /**
     * Address for variant 0, TextStyle for variant 1.
     */
    public final Object state;
    public final Function1 $onAction;
    /**
     * Text String for variant 0, KeyboardOptions for variant 1.
     */
    public final Object $data;
    /**
     * Variant 0 turns this caller mask into its changed flags. Variant 1 passes it unchanged as
     * DecimalField's last argument.
     */
    public final int $$changed;

    /**
     * Builds variant 1. The mask argument ends up as the trailing int of the DecimalField call.
     */
    public DialogLambda(Modifier modifier, StatefulValue observableField, TextStyle textStyle, Function1 objectDefaultCallback, KeyboardOptions propertyChangeSupport, int i, int mask) {
        this.variant = 1;
        this.viewModel = modifier;
        this.onAction = (Object) observableField;
        this.state = (Object) textStyle;
        this.$onAction = objectDefaultCallback;
        this.$data = propertyChangeSupport;
        this.$$changed = mask;
    }

    public DialogLambda(AppViewModel model, Modifier modifier, Address address, String text, Function1 callback, int changed) {
        this.variant = 0;
        this.onAction = model;
        this.viewModel = modifier;
        this.state = address;
        this.$data = text;
        this.$onAction = callback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer scope = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0: {
                // OR-ing in 1 sets the lowest bit before the conversion, so a stored 6 becomes 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PickerKt.AddressPicker((AppViewModel) this.onAction, this.viewModel, (Address) this.state, (String) this.$data, this.$onAction, scope, flags);
                return Unit.INSTANCE;
            }
            default: {
                // This variant derives its flags from the constant 3073 instead of the stored
                // mask, which travels separately as the final argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                DecimalFieldKt.DecimalField(this.viewModel, (StatefulValue) this.onAction, (TextStyle) this.state, this.$onAction, (KeyboardOptions) this.$data, scope, flags, this.$$changed);
                return Unit.INSTANCE;
            }
        }
    }
}
