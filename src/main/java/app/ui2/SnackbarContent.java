/*
 * Composable body that draws the clear icon from AppIcons with a tinted color filter, unless the
 * captured suppressed flag is set.
 */
package app.ui2;

import androidx.compose.material3.ColorScheme;
import N.T_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.icons.AppIcons;

import app.ui.util.ListEditor;

import k0.J_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {
    public final boolean suppressed;

    public SnackbarContent(boolean suppressed) {
        this.suppressed = suppressed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.suppressed) {
            ImageVector icon = AppIcons.getClearIcon();
            String description = ListEditor.stringResource(2131755049, composer);
            long tint = N.ComposeNamesKt.getO((ColorScheme) composer.consume(T_2.a));
            // The tint and filter follow the same SDK 29 split as the icon branches of
            // ScreenContent.
            j8.i.b(icon, description, null, null, k0.ComposeNamesKt.m_2(tint, 5, Build.VERSION.SDK_INT >= 29 ? k0.n_2.a(tint, 5) : new PorterDuffColorFilter(J_2.v(tint), J_2.y(5))), composer, 0, 60);
        }
        return Unit.INSTANCE;
    }
}
