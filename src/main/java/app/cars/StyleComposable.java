/*
 * Serves three composable bodies from one class, chosen by variant, with state holding what each
 * needs. Variant 0 runs a nested ComposableBlock. Variant 1 draws a TimePicker for a
 * TimePickerState. Any other variant draws a Painter tinted with the palette's onBackground color.
 * All three first check the changed mask together with the Composer's skipping flag, and skip the
 * whole group instead of emitting anything when both allow it. Variant 1 reads the palette from a
 * CompositionLocal and caches a full set of picker defaults on it, so later calls reuse that set
 * instead of rebuilding it.
 */
package app.cars;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import composelambdas.ComposableBlock;

import functions.ComposeLambda2;

import graphics.BlendFilterFactory;
import graphics.Colors;
import graphics.GraphicsConversions;
import graphics.TintColorFilter;

import images.ImageKt;

import material.ColorPalette;
import material.PickerColors;
import material.TimePickerKt;
import material.TimePickerState;
import material.XTripPriceCompanion;

import painting.Painter;

import runtime.Composer;
import runtime.CompositionLocal;

import tokens.TimePickerTokens;

import unsigned.Unit;

public final class StyleComposable implements ComposeLambda2 {

    public final int variant;
    /**
     * ComposableBlock for variant 0, TimePickerState for variant 1, and a possibly null Painter
     * otherwise. Each branch casts it accordingly.
     */
    public final Object state;

    public StyleComposable(int i, Object obj) {
        this.variant = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer scope = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Skips only when the low two bits of the mask are exactly 2 and the Composer is
                // skipping. For example, 6 & 3 = 2 can skip but 7 & 3 = 3 always recomposes.
                if ((((Number) obj2).intValue() & 3) == 2 && scope.getSkipping()) {
                    scope.skipToGroupEnd();
                } else {
                    // The nested block is always called with a changed mask of 0.
                    Integer changed = 0;
                    ((ComposableBlock) this.state).invoke(scope, changed);
                }
                return Unit.INSTANCE;

            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && scope.getSkipping()) {
                    scope.skipToGroupEnd();
                } else {
                    CompositionLocal localPalette = XTripPriceCompanion.localColorPalette;
                    // secondary and onSecondary are the only palette colors that can override the
                    // defaults below. The other slots all test the single value from
                    // Colors.UNSPECIFIED.
                    long secondary = ((ColorPalette) scope.consume(localPalette)).secondary;
                    long onSecondary = ((ColorPalette) scope.consume(localPalette)).onSecondary;
                    // Twelve of the fourteen slots test this same value, so they either all take
                    // it or all fall back to the cached defaults together.
                    long unspecified = Colors.UNSPECIFIED;
                    ColorPalette palette = (ColorPalette) scope.consume(localPalette);
                    // Defaults are memoized on the palette object itself. A null field means they
                    // have not yet been built for this palette.
                    PickerColors defaults = palette.cachedPickerColors;
                    if (defaults == null) {
                        float dialSize = TimePickerTokens.dialSize;
                        // Each numeric argument or TimePickerTokens constant selects one palette
                        // entry. The results fill PickerColors in its constructor order, which
                        // differs from the order they are computed here.
                        long clockDial = XTripPriceCompanion.colorForToken(palette, 39);
                        long container = XTripPriceCompanion.colorForToken(palette, 10);
                        long periodBorder = XTripPriceCompanion.colorForToken(palette, 18);
                        long dialSelectedContent = XTripPriceCompanion.colorForToken(palette, 26);
                        long dialUnselectedContent = XTripPriceCompanion.colorForToken(palette, 38);
                        long selector = XTripPriceCompanion.colorForToken(palette, TimePickerTokens.selectorColor);
                        long periodSelectedContainer = XTripPriceCompanion.colorForToken(palette, TimePickerTokens.periodSelectedContainerColor);
                        // The unselected period container default is fully transparent rather than
                        // taken from a palette token.
                        long transparent = Colors.TRANSPARENT;
                        long periodSelectedContent = XTripPriceCompanion.colorForToken(palette, TimePickerTokens.periodSelectedLabelColor);
                        long periodUnselectedContent = XTripPriceCompanion.colorForToken(palette, TimePickerTokens.periodUnselectedLabelColor);
                        long timeSelectedContainer = XTripPriceCompanion.colorForToken(palette, TimePickerTokens.timeSelectedContainerColor);
                        long timeUnselectedContainer = XTripPriceCompanion.colorForToken(palette, TimePickerTokens.timeUnselectedContainerColor);
                        long timeSelectedContent = XTripPriceCompanion.colorForToken(palette, TimePickerTokens.timeSelectedLabelColor);
                        long timeUnselectedContent = XTripPriceCompanion.colorForToken(palette, TimePickerTokens.timeUnselectedLabelColor);
                        // Stores the new set on the palette and in the local in one step, so this
                        // call and every later one share the same object.
                        defaults = palette.cachedPickerColors = new PickerColors(clockDial, dialSelectedContent, dialUnselectedContent, selector, container, periodBorder, periodSelectedContainer, transparent, periodSelectedContent, periodUnselectedContent, timeSelectedContainer, timeUnselectedContainer, timeSelectedContent, timeUnselectedContent);
                    }
                    // 16L marks an unspecified color, in which case the default is used
                    long clockDialColor = unspecified != 16L ? unspecified : defaults.clockDialColor;
                    long clockDialSelectedContentColor = unspecified != 16L ? unspecified : defaults.clockDialSelectedContentColor;
                    long clockDialUnselectedContentColor = unspecified != 16L ? unspecified : defaults.clockDialUnselectedContentColor;
                    long selectorColor = unspecified != 16L ? unspecified : defaults.selectorColor;
                    long containerColor = unspecified != 16L ? unspecified : defaults.containerColor;
                    long periodSelectorBorderColor = unspecified != 16L ? unspecified : defaults.periodSelectorBorderColor;
                    long periodSelectorSelectedContainerColor = unspecified != 16L ? unspecified : defaults.periodSelectorSelectedContainerColor;
                    long periodSelectorUnselectedContainerColor = unspecified != 16L ? unspecified : defaults.periodSelectorUnselectedContainerColor;
                    long periodSelectorSelectedContentColor = unspecified != 16L ? unspecified : defaults.periodSelectorSelectedContentColor;
                    long periodSelectorUnselectedContentColor = unspecified != 16L ? unspecified : defaults.periodSelectorUnselectedContentColor;
                    // The test is written the other way round but works the same: a secondary of
                    // 16L falls back to the default, and any other value is used directly.
                    long timeSelectorSelectedContainerColor = secondary == 16L ? defaults.timeSelectorSelectedContainerColor : secondary;
                    long timeSelectorUnselectedContainerColor = unspecified != 16L ? unspecified : defaults.timeSelectorUnselectedContainerColor;
                    long timeSelectorSelectedContentColor = onSecondary == 16L ? defaults.timeSelectorSelectedContentColor : onSecondary;
                    long timeSelectorUnselectedContentColor = unspecified == 16L ? defaults.timeSelectorUnselectedContentColor : unspecified;
                    PickerColors colors = new PickerColors(clockDialColor, clockDialSelectedContentColor, clockDialUnselectedContentColor, selectorColor, containerColor, periodSelectorBorderColor, periodSelectorSelectedContainerColor, periodSelectorUnselectedContainerColor, periodSelectorSelectedContentColor, periodSelectorUnselectedContentColor, timeSelectorSelectedContainerColor, timeSelectorUnselectedContainerColor, timeSelectorSelectedContentColor, timeSelectorUnselectedContentColor);
                    // The remaining TimePicker arguments are null or zero, including a changed
                    // mask of 0.
                    TimePickerKt.TimePicker((TimePickerState) this.state, null, colors, 0, scope, 0);
                }
                return Unit.INSTANCE;

            default:
                if ((((Number) obj2).intValue() & 3) == 2 && scope.getSkipping()) {
                    scope.skipToGroupEnd();
                } else {
                    Painter painter = (Painter) this.state;
                    // A null Painter draws nothing, yet the branch still completes and returns
                    // Unit.
                    if (painter != null) {
                        long tint = ((ColorPalette) scope.consume(XTripPriceCompanion.localColorPalette)).onBackground;
                        // Both branches use blend mode code 5. From API 29 the platform filter
                        // comes from BlendFilterFactory; below that it is a PorterDuffColorFilter
                        // built from the ARGB tint and the matching PorterDuff mode.
                        ImageKt.Image(painter, "", null, null,
                                new TintColorFilter(tint, 5,
                                Build.VERSION.SDK_INT >= 29 ? BlendFilterFactory.INSTANCE.create(tint, 5)
                                : new PorterDuffColorFilter(GraphicsConversions.toArgb(tint), GraphicsConversions.toPorterDuffMode(5))), scope, 48, 60);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
