/*
 * Seven Compose bodies share one Function2 class, picked by kind and exposed as static instances.
 * Kinds 0, 1 and 3 pass a string-resource text to G2_2.b, and kind 0 also passes a modifier and a
 * typography style from the composition. Kinds 2, 4, 5 and 6 pass an ImageVector and a filter
 * derived from the scheme color to i.b. The Composer arrives as the first argument and the changed
 * flags as the second. The two visibility vectors are built from path data on first use and cached
 * in static fields of SettingsComposables and AppUtils.
 */
package app.ui.dialogs;

import N.G2_2;
import N.T_2;
import N.o3_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import j8.i;

import k0.J_2;
import k0.n_2;

import q0.F_2;
import q0.d;

import androidx.compose.foundation.layout.c_2;

import app.ui.settings.SettingsComposables;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposables implements Function2 {
	
    /**
     * One shared instance per kind. IconLambdaHolder and ScreenLambdas wrap these in composable
     * lambdas, so the same object backs every call site.
     */
    public static final IconComposables HEADER = new IconComposables(0);

    public static final IconComposables TEXT = new IconComposables(1);

    public static final IconComposables TINTED_ICON = new IconComposables(2);

    public static final IconComposables PLACEHOLDER = new IconComposables(3);
    
    public static final IconComposables LOCK_ICON = new IconComposables(4);
    
    public static final IconComposables VISIBILITY_ICON = new IconComposables(5);
    
    public static final IconComposables VISIBILITY_OFF_ICON = new IconComposables(6);

    /**
     * Values 0 to 5 match the constants. Every other value, 6 included, falls to the default
     * branch that draws the visibility-off icon.
     */
    public final int kind;

    public IconComposables(int kind) {
        this.kind = kind;
    }

	@Override
	public final Object invoke(Object v1, Object v2) {
        // Fetched once up front because all four icon branches use it to build their filter on
        // newer platform levels.
        n_2 filterFactory = n_2.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) v1;
        switch(kind) {
            case 0:
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the group is skipped and the previous output stands. Every branch
                // repeats this guard before doing any work.
                if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only this header text gets a modifier, built from d0.m_2.a with 4. It also
                    // passes 48 as its first flags word, where kinds 1 and 3 pass 0.
                    Modifier labelModifier = c_2.g(d0.m_2.a, 4);
                    // The style is consumed from o3_2.a, so it follows whatever typography the
                    // surrounding composition provides.
                    G2_2.b(d6.g_2.b0(2131755205, composer), labelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, N.ComposeNamesKt.getG((Typography) composer.consume(o3_2.a)), composer, 48, 0, 65532);
                }
                break;
            case 1:
                if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                	G2_2.b(d6.g_2.b0(2131755558, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 2:
                if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the visibility icons, the person vector is requested from
                    // AppUtils.buildPersonIcon each time this branch composes.
                    ImageVector personIcon = AppUtils.buildPersonIcon();
                    // The tint is read from the current ColorScheme through getO, the same
                    // accessor the lock and visibility branches use, so all four icons share one
                    // color.
                    long gray = N.ComposeNamesKt.getO((ColorScheme) composer.consume(T_2.a));
                    // On API level 29 and up the filter comes from filterFactory.a with the color
                    // and 5. Below that, a PorterDuffColorFilter is built from the same color and
                    // mode through J_2. The empty string is the icon's description.
                    i.b(personIcon, "", null, null, k0.ComposeNamesKt.m_2(gray, 5, Build.VERSION.SDK_INT >= 29 ? filterFactory.a(gray, 5) : new PorterDuffColorFilter(J_2.v(gray), J_2.y(5))), composer, 48, 60);
                }
                break;
            case 3:
                if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                	G2_2.b(d6.g_2.b0(2131755445, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 4:
                if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Lock vector from the material icons library; its tint and filter are derived
                    // exactly as in kind 2.
                    ImageVector icon = LockKt.getLock(Icons.Filled.INSTANCE);
                    long menuColor = N.ComposeNamesKt.getO((ColorScheme) composer.consume(T_2.a));
                    i.b(icon, "", null, null, k0.ComposeNamesKt.m_2(menuColor, 5, Build.VERSION.SDK_INT >= 29 ? filterFactory.a(menuColor, 5) : new PorterDuffColorFilter(J_2.v(menuColor), J_2.y(5))), composer, 48, 60);
                }
                break;
            case 5:
                if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Lazy cache: the first composition builds the vector and stores it in
                    // SettingsComposables.visibilityIcon, and later ones reuse that instance
                    // instead of rebuilding the path.
                    ImageVector icon2 = SettingsComposables.visibilityIcon;
                    if (icon2 == null) {
                        // The builder has a 24 by 24 size and viewport, and every coordinate below
                        // stays inside it.
                        ImageVector.Builder materialIcon2 = d.invoke("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType2 = F_2.a;
                        SolidColor fill2 = k0.ComposeNamesKt.P_2(k0.ComposeNamesKt.getB(Color.Companion));
                        // Three closed subpaths follow: the outer eye outline from (12, 4.5), then
                        // a circle of radius 5 and one of radius 3, both centred on (12, 12).
                        PathBuilder pathBuilder2 = P1.a_2.c(12.0F, 4.5F);
                        pathBuilder2.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                        pathBuilder2.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                        pathBuilder2.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                        pathBuilder2.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(12.0F, 17.0F);
                        pathBuilder2.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        pathBuilder2.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                        pathBuilder2.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                        pathBuilder2.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(12.0F, 9.0F);
                        pathBuilder2.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        pathBuilder2.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                        pathBuilder2.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                        pathBuilder2.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                        pathBuilder2.close();
                        // The nodes must be added before build is called; the built vector is what
                        // gets cached.
                        d.a(materialIcon2, pathBuilder2.getNodes(), fill2);
                        icon2 = materialIcon2.build();
                        SettingsComposables.visibilityIcon = icon2;
                    }
                    // Unlike kinds 2 and 4, this icon carries a description from a string
                    // resource, and its flags argument is 0 rather than 48.
                    String description = d6.g_2.b0(2131755185, composer);
                    long menuColor2 = N.ComposeNamesKt.getO((ColorScheme) composer.consume(T_2.a));
                    i.b(icon2, description, null, null, k0.ComposeNamesKt.m_2(menuColor2, 5, Build.VERSION.SDK_INT >= 29 ? filterFactory.a(menuColor2, 5) : new PorterDuffColorFilter(J_2.v(menuColor2), J_2.y(5))), composer, 0, 60);
                }
                break;
            default:
                if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                	// Same lazy cache as kind 5 but stored in AppUtils.phoneIcon. Its path adds a
                	// slanted bar whose corners sit near (2, 4.27), (3.27, 3), (21, 20.73) and
                	// (19.73, 22), across the eye shape.
                	ImageVector icon3 = AppUtils.phoneIcon;
                 if (icon3 == null) {
                     ImageVector.Builder materialIcon3 = d.invoke("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType3 = F_2.a;
                     SolidColor fill3 = k0.ComposeNamesKt.P_2(k0.ComposeNamesKt.getB(Color.Companion));
                     PathBuilder pathBuilder3 = P1.a_2.c(12.0F, 7.0F);
                     pathBuilder3.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                     pathBuilder3.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                     pathBuilder3.lineToRelative(2.92F, 2.92F);
                     pathBuilder3.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                     pathBuilder3.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                     pathBuilder3.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                     pathBuilder3.lineToRelative(2.16F, 2.16F);
                     pathBuilder3.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                     pathBuilder3.close();
                     pathBuilder3.moveTo(2.0F, 4.27F);
                     pathBuilder3.lineToRelative(2.28F, 2.28F);
                     pathBuilder3.lineToRelative(0.46F, 0.46F);
                     pathBuilder3.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                     pathBuilder3.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                     pathBuilder3.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                     pathBuilder3.lineToRelative(0.42F, 0.42F);
                     pathBuilder3.lineTo(19.73F, 22.0F);
                     pathBuilder3.lineTo(21.0F, 20.73F);
                     pathBuilder3.lineTo(3.27F, 3.0F);
                     pathBuilder3.lineTo(2.0F, 4.27F);
                     pathBuilder3.close();
                     pathBuilder3.moveTo(7.53F, 9.8F);
                     pathBuilder3.lineToRelative(1.55F, 1.55F);
                     pathBuilder3.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                     pathBuilder3.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                     pathBuilder3.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                     pathBuilder3.lineToRelative(1.55F, 1.55F);
                     pathBuilder3.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                     pathBuilder3.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                     pathBuilder3.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                     pathBuilder3.close();
                     pathBuilder3.moveTo(11.84F, 9.02F);
                     pathBuilder3.lineToRelative(3.15F, 3.15F);
                     pathBuilder3.lineToRelative(0.02F, -0.16F);
                     pathBuilder3.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                     pathBuilder3.lineToRelative(-0.17F, 0.01F);
                     pathBuilder3.close();
                     d.a(materialIcon3, pathBuilder3.getNodes(), fill3);
                     icon3 = materialIcon3.build();
                     AppUtils.phoneIcon = icon3;
                 }
                    // The description comes from its own string resource; tint and filter follow
                    // the same rule as the other icon branches.
                    String description2 = d6.g_2.b0(2131755523, composer);
                    long menuColor3 = N.ComposeNamesKt.getO((ColorScheme) composer.consume(T_2.a));
                    i.b(icon3, description2, null, null, k0.ComposeNamesKt.m_2(menuColor3, 5, Build.VERSION.SDK_INT >= 29 ? filterFactory.a(menuColor3, 5) : new PorterDuffColorFilter(J_2.v(menuColor3), J_2.y(5))), composer, 0, 60);
                }
                break;
       }
        // Every branch, skipped or not, ends here with the shared Unit.
        return unit;
    }

}
