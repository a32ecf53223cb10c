package app.dialog;

import unsigned.Unit;

import compose.ComposeUtils;
import compose.Composer;

import functions.ComposeLambda0;
import functions.ComposeLambda2;

import navigation.TripNavigation;

import ui.UiModifier;

import ralteria.commonModels.TripPrice;

/**
 * Recompose entry for TripNavigation.Section. It holds the action, modifier, price and delay that
 * were passed in.
 */
public final class SectionRenderer implements ComposeLambda2 {
    public final ComposeLambda0 action;
    public final int changed;
    public final long delay;
    public final UiModifier key;
    public final TripPrice value;

    public SectionRenderer(ComposeLambda0 action, UiModifier key, TripPrice value, long delay, int changed) {
        this.action = action;
        this.key = key;
        this.value = value;
        this.delay = delay;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The forced change bit makes Section run its body again and not skip it.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposeLambda0 actionCallback = this.action;
        UiModifier keyValue = this.key;
        TripPrice valueObj = this.value;
        long delayValue = this.delay;
        TripNavigation.Section(actionCallback, keyValue, valueObj, delayValue, composer, flags);
        return Unit.INSTANCE;
    }
}
