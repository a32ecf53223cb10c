/*
 * Replays a ParamRow composable for a fixed tag and numeric value each time it is invoked with a
 * Composer.
 */
package app.cars;

import kotlin.jvm.functions.Function2;

import params.ParamRowKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ParamSetterLambda implements Function2 {

    public final String tag;
    public final double value;

    public ParamSetterLambda(double d, int i, String str) {
        this.tag = str;
        this.value = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags always come from the constant 7, independent of the stored tag and value, so
        // no caller mask reaches ParamRow through this wrapper.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        ParamRowKt.ParamRow(this.tag, this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
