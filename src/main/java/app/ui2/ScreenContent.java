package app.ui2;

import N.G2_2;
import N.Q_2;
import N.T_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.ui.settings.AppUiHelpers;

import common.ListEditor;

import k0.J_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable content; one instance exists per kind 0 to 3, and kind 0 is served by the
 * default branch.
 */
public final class ScreenContent implements Function2 {
    public static final ScreenContent errorContent;
    public static final ScreenContent placeholderContent;
    public static final ScreenContent warningContent;
    /**
     * This instance is created in its field initializer, before the static block runs, so the
     * other three are set after it.
     */
    public static final ScreenContent emptyContent = new ScreenContent(3);

    public final int kind;

    static {
        errorContent = new ScreenContent(0);
        warningContent = new ScreenContent(1);
        placeholderContent = new ScreenContent(2);
    }

    public ScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 1, 3 and default draw an icon with the theme tint; kind 2 draws text only.
        switch (this.kind) {
            case 1:
                R.p_2 composer = (R.p_2) obj;
                // Draws unless the low mask bits are 2 and the composer can skip.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
                    q0.e_2 closeIcon = AppUiHelpers.getCloseIcon();
                    String description = ListEditor.stringResource(2131755049, composer);
                    long tint = ((Q_2) composer.l(T_2.a)).o;
                    // API 29 and later use the platform blend filter; older versions build a
                    // PorterDuff filter with the same tint and mode 5.
                    j8.i.b(closeIcon, description, null, null, new k0.m_2(tint, 5, Build.VERSION.SDK_INT >= 29 ? k0.n_2.a.a(tint, 5) : new PorterDuffColorFilter(J_2.v(tint), J_2.y(5))), composer, 0, 60);
                } else {
                    composer.M();
                }
                return Unit.INSTANCE;
            case 2:
                R.p_2 composer2 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.y()) {
                    G2_2.b(ListEditor.stringResource(2131755169, composer2), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.M();
                }
                return Unit.INSTANCE;
            case 3:
                R.p_2 composer3 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.y()) {
                    // Kind 3 and the default branch draw the same dismiss icon, so kinds 0 and 3
                    // look alike.
                    q0.e_2 dismissIcon = ListEditor.getDismissIcon();
                    String description2 = ListEditor.stringResource(2131755049, composer3);
                    long tint2 = ((Q_2) composer3.l(T_2.a)).o;
                    j8.i.b(dismissIcon, description2, null, null, new k0.m_2(tint2, 5, Build.VERSION.SDK_INT >= 29 ? k0.n_2.a.a(tint2, 5) : new PorterDuffColorFilter(J_2.v(tint2), J_2.y(5))), composer3, 0, 60);
                } else {
                    composer3.M();
                }
                return Unit.INSTANCE;
            default:
                R.p_2 composer4 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.y()) {
                    q0.e_2 dismissIcon2 = ListEditor.getDismissIcon();
                    String description3 = ListEditor.stringResource(2131755049, composer4);
                    long tint3 = ((Q_2) composer4.l(T_2.a)).o;
                    j8.i.b(dismissIcon2, description3, null, null, new k0.m_2(tint3, 5, Build.VERSION.SDK_INT >= 29 ? k0.n_2.a.a(tint3, 5) : new PorterDuffColorFilter(J_2.v(tint3), J_2.y(5))), composer4, 0, 60);
                } else {
                    composer4.M();
                }
                return Unit.INSTANCE;
        }
    }
}
