/*
 * Supplies three composable bodies, chosen by variantIndex and exposed as shared instances. Index
 * 0 shows a string resource styled with the theme's bodyLarge typography, index 1 shows the close
 * icon, and index 2 shows a vector icon that is built on first use. Each body first checks the
 * changed flags so Compose can skip it when nothing changed. Both icon variants use the same
 * string resource as content description and tint the image from the current color scheme, picking
 * the color filter by Android API level.
 */
package app.dialog;

import N.G2_2;

import app.forms.AppUiUtils;
import app.ui.settings.AppUiHelpers;

import kotlin.Unit;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import app.ui.util.ListEditor;

import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    /**
     * ComposeSingletons wraps ICON_FIRST, and PreviewSingletons wraps ICON_SECOND and ICON_THIRD.
     */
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
                // Low two bits equal to 2 mean no argument changed; when the composer also allows
                // skipping, the group is skipped and nothing is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    String str = ListEditor.stringResource(2131755197, composer);
                    // Besides the string, the only value read from the composition here is the
                    // bodyLarge style of the current Typography.
                    G2_2.b(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(N.o3_2.a)).getBodyLarge(), composer, 0, 0, 65534);
                    break;
                }
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ImageVector closeIcon = AppUiHelpers.getCloseIcon();
                    String str2 = ListEditor.stringResource(2131755049, composer2);
                    // The tint is read from the current ColorScheme, so the icon follows theme
                    // changes on recomposition.
                    long tint2 = N.ComposeNamesKt.getO((ColorScheme) composer2.consume(N.T_2.a));
                    k0.n_2 filterFactory2 = k0.n_2.INSTANCE;
                    // From API 29 the filter comes from k0.n_2.INSTANCE; on older versions a
                    // PorterDuffColorFilter is built from the converted tint and mode, and both
                    // paths use the same tint and mode 5.
                    j8.i.b(closeIcon, str2, null, null, k0.ComposeNamesKt.m_2(tint2, 5, Build.VERSION.SDK_INT >= 29 ? filterFactory2.a(tint2, 5) : new PorterDuffColorFilter(k0.J_2.v(tint2), k0.J_2.y(5))), composer2, 0, 60);
                }
                break;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ImageVector icon = AppUiUtils.searchIcon;
                    // AppUiUtils.searchIcon is a shared static cache: only a composition that
                    // finds it null builds the vector, and later ones reuse it.
                    if (icon == null) {
                        // Built once and cached for later compositions
                        int defaultTint = q0.F_2.a;
                        ImageVector.Builder builder = q0.d.invoke("Filled.AddComment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor brush = k0.ComposeNamesKt.P_2(k0.ComposeNamesKt.getB(Color.Companion));
                        // The path has two closed subpaths, an outline with a corner tail followed
                        // by a plus-shaped cutout inside it, and both are filled with the same
                        // solid brush.
                        PathBuilder changedValue = P1.a_2.c(21.99f, 4.0f);
                        changedValue.curveToRelative(0.0f, -1.1f, -0.89f, -2.0f, -1.99f, -2.0f);
                        changedValue.horizontalLineTo(4.0f);
                        changedValue.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        changedValue.verticalLineToRelative(12.0f);
                        changedValue.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        changedValue.horizontalLineToRelative(14.0f);
                        changedValue.lineToRelative(4.0f, 4.0f);
                        changedValue.lineToRelative(-0.01f, -18.0f);
                        changedValue.close();
                        changedValue.moveTo(17.0f, 11.0f);
                        changedValue.horizontalLineToRelative(-4.0f);
                        changedValue.verticalLineToRelative(4.0f);
                        changedValue.horizontalLineToRelative(-2.0f);
                        changedValue.verticalLineToRelative(-4.0f);
                        changedValue.horizontalLineTo(7.0f);
                        changedValue.verticalLineTo(9.0f);
                        changedValue.horizontalLineToRelative(4.0f);
                        changedValue.verticalLineTo(5.0f);
                        changedValue.horizontalLineToRelative(2.0f);
                        changedValue.verticalLineToRelative(4.0f);
                        changedValue.horizontalLineToRelative(4.0f);
                        changedValue.verticalLineToRelative(2.0f);
                        changedValue.close();
                        // The path nodes and brush are attached to the builder before build, so
                        // the cached vector holds both subpaths.
                        q0.d.a(builder, changedValue.getNodes(), brush);
                        icon = builder.build();
                        // Stored before drawing, so the next composition takes the cached branch.
                        AppUiUtils.searchIcon = icon;
                    }
                    // Same content description resource as index 1.
                    String str3 = ListEditor.stringResource(2131755049, composer3);
                    long tint3 = N.ComposeNamesKt.getO((ColorScheme) composer3.consume(N.T_2.a));
                    k0.n_2 filterFactory3 = k0.n_2.INSTANCE;
                    j8.i.b(icon, str3, null, null, k0.ComposeNamesKt.m_2(tint3, 5, Build.VERSION.SDK_INT >= 29 ? filterFactory3.a(tint3, 5) : new PorterDuffColorFilter(k0.J_2.v(tint3), k0.J_2.y(5))), composer3, 0, 60);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
