package app.ui2;

import N.Q_2;
import N.T_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.icons.AppIcons;

import common.ListEditor;

import k0.J_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that draws a tinted clear icon unless suppressed is set.
 */
public final class SnackbarContent implements Function2 {
    public final boolean suppressed;

    public SnackbarContent(boolean suppressed) {
        this.suppressed = suppressed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else if (!this.suppressed) {
            q0.e_2 icon = AppIcons.getClearIcon();
            String description = ListEditor.stringResource(2131755049, composer);
            long tint = ((Q_2) composer.l(T_2.a)).o;
            // From API 29 the filter comes from the platform blend path; older versions fall back
            // to a PorterDuff filter with the same mode 5.
            j8.i.b(icon, description, null, null, new k0.m_2(tint, 5, Build.VERSION.SDK_INT >= 29 ? k0.n_2.a.a(tint, 5) : new PorterDuffColorFilter(J_2.v(tint), J_2.y(5))), composer, 0, 60);
        }
        return Unit.INSTANCE;
    }
}
