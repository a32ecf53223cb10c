/*
 * Replays a date or a time picker field with captured arguments when invoked with a Composer.
 * Variant 0 calls PickerKt.DateField and any other variant calls PickerKt.TimeField. The
 * Comparable stored in $dateTime must therefore be a LocalDate for variant 0 and a LocalTime
 * otherwise, or the cast in invoke throws ClassCastException.
 */
package app.cars;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ProcessLambda implements Function2 {

    public final int variant;
    /**
     * Modifier passed as the first argument to whichever field is drawn.
     */
    public final Modifier $clock;
    public final Comparable $dateTime;
    public final boolean $enabled;
    public final Function1 $onSet;
    public final int $$changed;

    /**
     * kind becomes the variant and i the caller's changed mask. The parameter order differs from
     * the field order, so check both when adding callers.
     */
    public ProcessLambda(Modifier modifier, Comparable obj, boolean z, Function1 value, int i, int kind) {
        this.variant = kind;
        this.$dateTime = obj;
        this.$enabled = z;
        this.$onSet = value;
        this.$$changed = i;
        this.$clock = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer scope = (Composer) obj;
        ((Number) obj2).intValue();
        // Computed once for both branches. The lowest bit is forced on, so a caller mask of 4
        // becomes 5 before conversion.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        switch (this.variant) {
            case 0:
                PickerKt.DateField(this.$clock, (LocalDate) this.$dateTime, this.$enabled, this.$onSet, scope, flags);
                return Unit.INSTANCE;
            default:
                PickerKt.TimeField(this.$clock, (LocalTime) this.$dateTime, this.$enabled, this.$onSet, scope, flags);
                return Unit.INSTANCE;
        }
    }
}
