/*
 * Composable bodies for small icons and a label, shared as four singletons that differ only in
 * kind. Kind 1 draws the close icon from AppUiHelpers and kind 2 draws a text resource. Kind 3 and
 * every other kind, including errorContent at kind 0, draw the dismiss icon from ListEditor. The
 * icon branches read the color scheme from the composition, take a tint from it, and build a color
 * filter whose form depends on the Android SDK level. ErrorComposables and PlaceholderComposables
 * wrap these singletons as composable lambdas.
 */
package app.ui2;

import N.G2_2;
import androidx.compose.material3.ColorScheme;
import N.T_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.settings.AppUiHelpers;

import app.ui.util.ListEditor;

import k0.J_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public static final ScreenContent errorContent;
    public static final ScreenContent placeholderContent;
    public static final ScreenContent warningContent;
    /**
     * Java runs static initializers in textual order, so this kind 3 instance exists before the
     * block below creates kinds 0, 1 and 2; all four are set before any other class can read them.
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
        switch (this.kind) {
            case 1:
                Composer composer = (Composer) obj;
                // Draws unless the low two change bits equal 2 and the composer can skip.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ImageVector closeIcon = AppUiHelpers.getCloseIcon();
                    String description = ListEditor.stringResource(2131755049, composer);
                    // Reading the color scheme through composer.consume ties this body to that
                    // composition local, so a theme change recomposes it.
                    long tint = N.ComposeNamesKt.getO((ColorScheme) composer.consume(T_2.a));
                    // On SDK 29 and above the filter comes from k0.n_2.a; below that, a
                    // PorterDuffColorFilter is built from the converted tint and mode. In both
                    // cases the same tint and 5 are also given to k0.ComposeNamesKt.m_2.
                    j8.i.b(closeIcon, description, null, null, k0.ComposeNamesKt.m_2(tint, 5, Build.VERSION.SDK_INT >= 29 ? k0.n_2.a(tint, 5) : new PorterDuffColorFilter(J_2.v(tint), J_2.y(5))), composer, 0, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    G2_2.b(ListEditor.stringResource(2131755169, composer2), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ImageVector dismissIcon = ListEditor.getDismissIcon();
                    // Kinds 0, 1 and 3 share one description resource; only kind 1 takes its icon
                    // from a different source.
                    String description2 = ListEditor.stringResource(2131755049, composer3);
                    long tint2 = N.ComposeNamesKt.getO((ColorScheme) composer3.consume(T_2.a));
                    j8.i.b(dismissIcon, description2, null, null, k0.ComposeNamesKt.m_2(tint2, 5, Build.VERSION.SDK_INT >= 29 ? k0.n_2.a(tint2, 5) : new PorterDuffColorFilter(J_2.v(tint2), J_2.y(5))), composer3, 0, 60);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached by errorContent at kind 0, and draws exactly what kind 3 draws.
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    ImageVector dismissIcon2 = ListEditor.getDismissIcon();
                    String description3 = ListEditor.stringResource(2131755049, composer4);
                    long tint3 = N.ComposeNamesKt.getO((ColorScheme) composer4.consume(T_2.a));
                    j8.i.b(dismissIcon2, description3, null, null, k0.ComposeNamesKt.m_2(tint3, 5, Build.VERSION.SDK_INT >= 29 ? k0.n_2.a(tint3, 5) : new PorterDuffColorFilter(J_2.v(tint3), J_2.y(5))), composer4, 0, 60);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
