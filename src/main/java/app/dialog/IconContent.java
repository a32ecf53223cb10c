package app.dialog;

import theme.ThemedText;
import theme.ColorPalette;
import theme.PaletteLocal;
import theme.TextStyles;
import theme.TextStylesLocal;

import app.forms.AppUiUtils;
import app.ui.settings.AppUiHelpers;

import unsigned.Unit;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import compose.Composer;

import core.ListEditor;

import functions.ComposeLambda2;

import graphics.ColorConversions;
import graphics.ColorFilterFactory;
import graphics.Colors;
import graphics.SolidBrush;
import graphics.TintFilter;

import icons.IconImage;

import paths.PathBuilder;

import strings.StringUtils;

import vector.VectorDefaults;
import vector.VectorIcon;
import vector.VectorIconBuilder;

/**
 * One class draws three composables, and variantIndex picks which one. Indexes outside 0 and 1
 * fall through to the default branch.
 */
public final class IconContent implements ComposeLambda2 {
    public static final IconContent ICON_FIRST = new IconContent(0);
    public static final IconContent ICON_SECOND = new IconContent(1);
    public static final IconContent ICON_THIRD = new IconContent(2);
    public final int variantIndex;

    public IconContent(int variantIndex) {
        this.variantIndex = variantIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variantIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                // In the changed bits, a low-two-bit value of 2 means no input changed. In that
                // case the composer may skip redrawing this group.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup();
                    break;
                } else {
                    // Text comes from a string resource looked up through the composer.
                    String str = ListEditor.getString(2131755197, composer);
                    ThemedText.draw(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.read(TextStylesLocal.LOCAL)).defaultStyle, composer, 0, 0, 65534);
                    break;
                }
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipGroup();
                } else {
                    VectorIcon closeIcon = AppUiHelpers.getCloseIcon();
                    String str2 = ListEditor.getString(2131755049, composer2);
                    long tint2 = ((ColorPalette) composer2.read(PaletteLocal.LOCAL)).tintColor;
                    ColorFilterFactory filterFactory2 = ColorFilterFactory.INSTANCE;
                    // On API 29 and above the filter factory builds the tint filter. Older
                    // versions fall back to a PorterDuffColorFilter using blend mode 5.
                    IconImage.draw(closeIcon, str2, null, null, new TintFilter(tint2, 5, Build.VERSION.SDK_INT >= 29 ? filterFactory2.create(tint2, 5) : new PorterDuffColorFilter(ColorConversions.toColorInt(tint2), ColorConversions.toPorterDuffMode(5))), composer2, 0, 60);
                }
                break;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipGroup();
                } else {
                    VectorIcon icon = AppUiUtils.searchIcon;
                    // The shared field is checked first, so the path is built only on the first
                    // use.
                    if (icon == null) {
                        // Built once and cached for later compositions
                        int defaultTint = VectorDefaults.DEFAULT_FILL_TYPE;
                        // The viewport is 24x24 units.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.AddComment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush brush = new SolidBrush(Colors.DEFAULT);
                        // First subpath: a rounded speech bubble whose tail runs to the bottom
                        // right corner.
                        PathBuilder changedValue = StringUtils.startPath(21.99f, 4.0f);
                        changedValue.curveRelative(0.0f, -1.1f, -0.89f, -2.0f, -1.99f, -2.0f);
                        changedValue.horizontalTo(4.0f);
                        changedValue.curveRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        changedValue.verticalRelative(12.0f);
                        changedValue.curveRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        changedValue.horizontalRelative(14.0f);
                        changedValue.lineRelative(4.0f, 4.0f);
                        changedValue.lineRelative(-0.01f, -18.0f);
                        changedValue.close();
                        // Second subpath: a plus sign inside the bubble.
                        changedValue.moveTo(17.0f, 11.0f);
                        changedValue.horizontalRelative(-4.0f);
                        changedValue.verticalRelative(4.0f);
                        changedValue.horizontalRelative(-2.0f);
                        changedValue.verticalRelative(-4.0f);
                        changedValue.horizontalTo(7.0f);
                        changedValue.verticalTo(9.0f);
                        changedValue.horizontalRelative(4.0f);
                        changedValue.verticalTo(5.0f);
                        changedValue.horizontalRelative(2.0f);
                        changedValue.verticalRelative(4.0f);
                        changedValue.horizontalRelative(4.0f);
                        changedValue.verticalRelative(2.0f);
                        changedValue.close();
                        VectorIconBuilder.addPath(builder, changedValue.nodes, brush);
                        icon = builder.build();
                        // Stores the icon for reuse. The check is not synchronized, so concurrent
                        // first calls could each build an icon.
                        AppUiUtils.searchIcon = icon;
                    }
                    // Uses the same string resource as the close icon branch.
                    String str3 = ListEditor.getString(2131755049, composer3);
                    long tint3 = ((ColorPalette) composer3.read(PaletteLocal.LOCAL)).tintColor;
                    ColorFilterFactory filterFactory3 = ColorFilterFactory.INSTANCE;
                    IconImage.draw(icon, str3, null, null, new TintFilter(tint3, 5, Build.VERSION.SDK_INT >= 29 ? filterFactory3.create(tint3, 5) : new PorterDuffColorFilter(ColorConversions.toColorInt(tint3), ColorConversions.toPorterDuffMode(5))), composer3, 0, 60);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
