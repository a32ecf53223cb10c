package app.cars;

import datetime.LocalDateTimeValue;
import datetime.LocalTimeValue;

import functions.ActionCallback;
import functions.ComposeLambda2;

import runtime.ComposeUtils;
import runtime.Composer;

import ui.Modifier;

import unsigned.Unit;

/**
 * Shared wrapper for two pickers: variant 0 renders DateField, any other variant renders
 * TimeField.
 */
public final class ProcessLambda implements ComposeLambda2 {

    public final int variant;
    public final Modifier $clock;
    public final Comparable $dateTime;
    public final boolean $enabled;
    public final ActionCallback $onSet;
    public final int $$changed;

    public ProcessLambda(Modifier modifier, Comparable obj, boolean z, ActionCallback value, int i, int kind) {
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
        // Setting bit 1 forces the callee to recompose rather than skip on a stale mask.
        int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);

        switch (this.variant) {
            case 0:
                // $dateTime must be a LocalDateTimeValue for variant 0 and a LocalTimeValue
                // otherwise, or the cast throws.
                PickerKt.DateField(this.$clock, (LocalDateTimeValue) this.$dateTime, this.$enabled, this.$onSet, scope, flags);
                return Unit.INSTANCE;
            default:
                PickerKt.TimeField(this.$clock, (LocalTimeValue) this.$dateTime, this.$enabled, this.$onSet, scope, flags);
                return Unit.INSTANCE;
        }
    }
}
