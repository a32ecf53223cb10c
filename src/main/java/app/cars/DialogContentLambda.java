/*
 * Captures the arguments of one FareScreenKt.AddressField call and replays them each time it is
 * invoked with a Composer as the first argument.
 */
package app.cars;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import ralteria.commonModels.Address;

public final class DialogContentLambda implements Function2 {

    public final Address $processData;
    public final String $address;
    public final boolean $isSet;
    public final Function2 $onValue;

    public DialogContentLambda(Address data, String str, boolean z, Function2 lambda, int i) {
        this.$processData = data;
        this.$address = str;
        this.$isSet = z;
        this.$onValue = lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer scope = (Composer) obj;
        ((Number) obj2).intValue();
        // The mask is derived from the constant 1 rather than from any captured value, so every
        // replay hands AddressField the same flags whatever the caller passes.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);

        FareScreenKt.AddressField(this.$processData, this.$address, this.$isSet, this.$onValue, scope, flags);

        return Unit.INSTANCE;
    }
}
