/*
 * Restart callback for AppUtils.discountAndSurchargesCard. It captures the eleven values of one
 * call and, when invoked with a composer, passes them back in the same order with recomputed
 * changed flags. The second invoke argument is only cast and is never used.
 */
package app.dialog;

import kotlin.Unit;

import java.util.List;

import app.util.AppUtils;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class ScreenContent implements Function2 {
    /**
     * Changed-flags bitmask of the captured call; separator is kept apart and forwarded after the
     * composer and flags.
     */
    public final int changed;
    public final List comments;
    /**
     * Three-argument callback handed to the card, forwarded unchanged.
     */
    public final Function3 comparator;
    public final boolean condition;
    public final int count;
    public final AppViewModel model;
    public final List options;
    public final int separator;
    public final boolean setting;
    public final boolean visible;
    public final double widthFraction;

    public ScreenContent(AppViewModel model, List comments, List options, int count, double widthFraction, boolean visible, boolean condition, boolean setting, Function3 comparator, int changed, int separator) {
        this.model = model;
        this.comments = comments;
        this.options = options;
        this.count = count;
        this.widthFraction = widthFraction;
        this.visible = visible;
        this.condition = condition;
        this.setting = setting;
        this.comparator = comparator;
        this.changed = changed;
        this.separator = separator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets the low bit set and passes through updateChangedFlags, which forces
        // the card to run on restart; separator is passed exactly as captured.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppViewModel modelValue = this.model;
        List commentsList = this.comments;
        List optionsList = this.options;
        int countValue = this.count;
        double widthFractionValue = this.widthFraction;
        boolean visibleValue = this.visible;
        boolean conditionValue = this.condition;
        boolean settingValue = this.setting;
        Function3 callback = this.comparator;
        int separatorValue = this.separator;
        // Argument order must match the card's parameter list exactly, because every value is
        // positional and several share a type.
        AppUtils.discountAndSurchargesCard(modelValue, commentsList, optionsList, countValue, widthFractionValue, visibleValue, conditionValue, settingValue, callback, composer, flags, separatorValue);
        return Unit.INSTANCE;
    }
}
