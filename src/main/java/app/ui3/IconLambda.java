/*
 * Eight Compose content lambdas packed into one class and told apart by kind. Kinds 0, 2 and 5
 * draw a text label from a string resource, and the remaining branches draw a vector icon tinted
 * with the current theme colour. Each branch first applies the usual skip check on the change mask
 * and only then renders. Three of the icons are built from path commands on first use and cached
 * in static fields of other classes, so later renders reuse the same ImageVector. The INSTANCE_n
 * constants are the shared objects that the LambdaGroup classes wrap.
 */
package app.ui3;

import material.LabelText;
import material.LocalThemeColors;
import material.ThemeColors;
import runtime.Composer;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import app.factory.TripUi;
import editor.ListEditor;
import triplist.TripListActions;
import paths.PathBuilder;
import icons.IconComposables;
import graphics.BlendModeFactory;
import graphics.ColorConverter;
import graphics.ColorFilterValue;
import graphics.ColorValues;
import graphics.SolidColor;
import functions.ComposeLambda2;
import util.StringUtils;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;
import unsigned.Unit;
import navigation.TripNavigation;
import pl.seldetix.ralteria.R;

public final class IconLambda implements ComposeLambda2 {
    /**
     * There is one shared instance per branch. INSTANCE_7 reaches the default case, as would any
     * kind outside 0 to 6 passed to the public constructor.
     */
    public static final IconLambda INSTANCE_0 = new IconLambda(0);
    public static final IconLambda INSTANCE_1 = new IconLambda(1);
    public static final IconLambda INSTANCE_2 = new IconLambda(2);
    public static final IconLambda INSTANCE_3 = new IconLambda(3);
    public static final IconLambda INSTANCE_4 = new IconLambda(4);
    public static final IconLambda INSTANCE_5 = new IconLambda(5);
    public static final IconLambda INSTANCE_6 = new IconLambda(6);
    public static final IconLambda INSTANCE_7 = new IconLambda(7);
    public final int kind;

    public IconLambda(int kind) {
        this.kind = kind;
    }

    /**
     * obj must be a Composer and obj2 a Number holding the change mask; a wrong type throws
     * ClassCastException in the branch that casts it. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fetched once here, but only the icon branches use it, for the API 29 and later colour
        // filter.
        BlendModeFactory blendModes = BlendModeFactory.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Compose skip check: when the low two bits of the mask equal 2 and the composer
                // reports it may skip, the previous output is kept. A mask of 2 or 6 gives 2 and
                // may skip, while 0, 1 or 3 always renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.shouldSkip()) {
                    composer.skipCurrentGroup();
                } else {
                    // Unlike cases 2 and 5, this label passes 0 where they pass 2 and 1, and it
                    // sends different trailing masks, so it is laid out with other Text settings.
                    LabelText.Text(ListEditor.stringResource(R.string.icon_back_exit, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.shouldSkip()) {
                    composer2.skipCurrentGroup();
                } else {
                    // Lazy cache: the first render builds the vector and stores it in
                    // TripNavigation.cachedIcon, and later renders from any instance skip the
                    // build. Nothing in this class clears the cache.
                    ImageVector pinIcon = TripNavigation.cachedIcon;
                    if (pinIcon == null) {
                        // Every pin coordinate used below lies between 2 and 22, inside the 24
                        // values passed here.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Pin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorDefaults.DEFAULT_FLAGS;
                        // The fill is plain black; the visible colour comes from the colour filter
                        // passed to Icon, so the cached vector does not depend on the theme.
                        SolidColor solidColor = new SolidColor(ColorValues.BLACK);
                        PathBuilder pinPath = new PathBuilder(11, false);
                        // The outer frame runs from (20,4) left to (4,4), turns a corner to (2,6),
                        // goes down 12 to (2,18), turns to (4,20), goes right 16 to (20,20), turns
                        // to (22,18), goes up to (22,6) and returns to (20,4). The result is a
                        // rounded rectangle spanning x 2 to 22 and y 4 to 20.
                        pinPath.moveTo(20.0f, 4.0f);
                        pinPath.horizontalLineTo(4.0f);
                        pinPath.curveTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                        pinPath.verticalLineToRelative(12.0f);
                        pinPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pinPath.horizontalLineToRelative(16.0f);
                        pinPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pinPath.verticalLineTo(6.0f);
                        pinPath.curveTo(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f);
                        pinPath.close();
                        // Three further closed subpaths start at x 7.64, 13.5 and 18.75. Each lies
                        // inside the frame and goes into the same path node list as the frame.
                        pinPath.moveTo(7.64f, 15.0f);
                        pinPath.horizontalLineTo(6.49f);
                        pinPath.verticalLineToRelative(-4.5f);
                        pinPath.lineToRelative(-0.9f, 0.66f);
                        pinPath.lineToRelative(-0.58f, -0.89f);
                        pinPath.lineTo(6.77f, 9.0f);
                        pinPath.horizontalLineToRelative(0.87f);
                        pinPath.verticalLineTo(15.0f);
                        pinPath.close();
                        pinPath.moveTo(13.5f, 15.0f);
                        pinPath.horizontalLineTo(9.61f);
                        pinPath.verticalLineToRelative(-1.02f);
                        pinPath.curveToRelative(1.07f, -1.07f, 1.77f, -1.77f, 2.13f, -2.15f);
                        pinPath.curveToRelative(0.4f, -0.42f, 0.54f, -0.69f, 0.54f, -1.06f);
                        pinPath.curveToRelative(0.0f, -0.4f, -0.31f, -0.72f, -0.81f, -0.72f);
                        pinPath.curveToRelative(-0.52f, 0.0f, -0.8f, 0.39f, -0.9f, 0.72f);
                        pinPath.lineToRelative(-1.01f, -0.42f);
                        pinPath.curveToRelative(0.01f, -0.02f, 0.18f, -0.76f, 1.0f, -1.15f);
                        pinPath.curveToRelative(0.69f, -0.33f, 1.48f, -0.2f, 1.95f, 0.03f);
                        pinPath.curveToRelative(0.86f, 0.44f, 0.91f, 1.24f, 0.91f, 1.48f);
                        pinPath.curveToRelative(0.0f, 0.64f, -0.31f, 1.26f, -0.92f, 1.86f);
                        pinPath.curveToRelative(-0.25f, 0.25f, -0.72f, 0.71f, -1.4f, 1.39f);
                        pinPath.lineToRelative(0.03f, 0.05f);
                        pinPath.horizontalLineToRelative(2.37f);
                        pinPath.verticalLineTo(15.0f);
                        pinPath.close();
                        pinPath.moveTo(18.75f, 14.15f);
                        pinPath.curveTo(18.67f, 14.28f, 18.19f, 15.0f, 16.99f, 15.0f);
                        pinPath.curveToRelative(-0.04f, 0.0f, -1.6f, 0.08f, -2.05f, -1.51f);
                        pinPath.lineToRelative(1.03f, -0.41f);
                        pinPath.curveToRelative(0.03f, 0.1f, 0.19f, 0.86f, 1.02f, 0.86f);
                        pinPath.curveToRelative(0.41f, 0.0f, 0.89f, -0.28f, 0.89f, -0.77f);
                        pinPath.curveToRelative(0.0f, -0.55f, -0.48f, -0.79f, -1.04f, -0.79f);
                        pinPath.horizontalLineToRelative(-0.5f);
                        pinPath.verticalLineToRelative(-1.0f);
                        pinPath.horizontalLineToRelative(0.46f);
                        pinPath.curveToRelative(0.33f, 0.0f, 0.88f, -0.14f, 0.88f, -0.72f);
                        pinPath.curveToRelative(0.0f, -0.39f, -0.31f, -0.65f, -0.75f, -0.65f);
                        pinPath.curveToRelative(-0.5f, 0.0f, -0.74f, 0.32f, -0.85f, 0.64f);
                        pinPath.lineToRelative(-0.99f, -0.41f);
                        pinPath.curveTo(15.2f, 9.9f, 15.68f, 9.0f, 16.94f, 9.0f);
                        pinPath.curveToRelative(1.09f, 0.0f, 1.54f, 0.64f, 1.62f, 0.75f);
                        pinPath.curveToRelative(0.33f, 0.5f, 0.28f, 1.16f, 0.02f, 1.57f);
                        pinPath.curveToRelative(-0.15f, 0.22f, -0.32f, 0.38f, -0.52f, 0.48f);
                        pinPath.verticalLineToRelative(0.07f);
                        pinPath.curveToRelative(0.28f, 0.11f, 0.51f, 0.28f, 0.68f, 0.52f);
                        pinPath.curveTo(19.11f, 12.91f, 19.07f, 13.66f, 18.75f, 14.15f);
                        pinPath.close();
                        // Only now is the path attached with the black fill, and build produces
                        // the vector that is cached below.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pinPath.nodes, solidColor);
                        pinIcon = imageVectorBuilder.build();
                        // The field is assigned only after build returns, so an exception while
                        // building leaves it null and the next render tries again.
                        TripNavigation.cachedIcon = pinIcon;
                    }
                    // The theme colour is read on every render, outside the cache, so a theme
                    // change retints the cached vector without rebuilding it.
                    long color1 = ((ThemeColors) composer2.consume(LocalThemeColors.INSTANCE)).color;
                    // The content description is empty rather than null. On API 29 and later the
                    // filter comes from BlendModeFactory; older versions get a
                    // PorterDuffColorFilter built from the colour's ARGB int and
                    // ColorConverter.toPorterDuffMode(5). Either way, the same colour and mode
                    // number are handed to ColorFilterValue.
                    IconComposables.Icon(pinIcon, "", null, null,
                            new ColorFilterValue(color1, 5,
                            Build.VERSION.SDK_INT >= 29 ? blendModes.create(color1, 5)
                            : new PorterDuffColorFilter(ColorConverter.toArgb(color1), ColorConverter.toPorterDuffMode(5))), composer2, 48, 60);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.shouldSkip()) {
                    composer3.skipCurrentGroup();
                } else {
                    // Cases 2 and 5 pass identical Text arguments and masks, so their labels
                    // differ only in the string resource.
                    LabelText.Text(ListEditor.stringResource(R.string.trip_details_route_start_end, composer3), null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer3, 0, 3120, 120830);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.shouldSkip()) {
                    composer4.skipCurrentGroup();
                } else {
                    // Unlike the pin, receipt and call icons, this vector comes from
                    // TripUi.getEmailIcon and is not cached in this class.
                    ImageVector emailIcon = TripUi.getEmailIcon();
                    long color3 = ((ThemeColors) composer4.consume(LocalThemeColors.INSTANCE)).color;
                    IconComposables.Icon(emailIcon, "", null, null,
                            new ColorFilterValue(color3, 5,
                            Build.VERSION.SDK_INT >= 29 ? blendModes.create(color3, 5)
                            : new PorterDuffColorFilter(ColorConverter.toArgb(color3), ColorConverter.toPorterDuffMode(5))), composer4, 48, 60);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.shouldSkip()) {
                    composer5.skipCurrentGroup();
                } else {
                    // The placeholder vector is fetched from ListEditor on every render.
                    ImageVector placeholderIcon = ListEditor.getPlaceholderIcon();
                    long color4 = ((ThemeColors) composer5.consume(LocalThemeColors.INSTANCE)).color;
                    // This is the only icon with a null content description; the others pass an
                    // empty string.
                    IconComposables.Icon(placeholderIcon, null, null, null,
                            new ColorFilterValue(color4, 5,
                            Build.VERSION.SDK_INT >= 29 ? blendModes.create(color4, 5)
                            : new PorterDuffColorFilter(ColorConverter.toArgb(color4), ColorConverter.toPorterDuffMode(5))), composer5, 48, 60);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.shouldSkip()) {
                    composer6.skipCurrentGroup();
                } else {
                    LabelText.Text(ListEditor.stringResource(R.string.settings_waypoint_fuel_low_price, composer6), null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer6, 0, 3120, 120830);
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.shouldSkip()) {
                    composer7.skipCurrentGroup();
                } else {
                    // Same lazy cache pattern as the pin, but stored in
                    // TripListActions.receiptIcon.
                    ImageVector receiptIcon = TripListActions.receiptIcon;
                    if (receiptIcon == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.Receipt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = VectorDefaults.DEFAULT_FLAGS;
                        SolidColor solidColor2 = new SolidColor(ColorValues.BLACK);
                        PathBuilder pathBuilder = new PathBuilder(11, false);
                        // Three bars, each 12 wide and 2 high. The first runs from (18,17) to
                        // (6,17), up to (6,15), right to (18,15) and down to (18,17); the next two
                        // repeat this shape at y 11 to 13 and y 7 to 9.
                        pathBuilder.moveTo(18.0f, 17.0f);
                        pathBuilder.lineTo(6.0f, 17.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(18.0f, 13.0f);
                        pathBuilder.lineTo(6.0f, 13.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(18.0f, 9.0f);
                        pathBuilder.lineTo(6.0f, 9.0f);
                        pathBuilder.lineTo(6.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // The outline starts at (3,22) and zigzags right along the bottom in
                        // 1.5-unit steps to (21,22). It then rises to (21,2), zigzags back left
                        // along the top to (3,2), and the closing vertical move of 20 returns it
                        // to (3,22).
                        pathBuilder.moveTo(3.0f, 22.0f);
                        pathBuilder.lineToRelative(1.5f, -1.5f);
                        pathBuilder.lineTo(6.0f, 22.0f);
                        pathBuilder.lineToRelative(1.5f, -1.5f);
                        pathBuilder.lineTo(9.0f, 22.0f);
                        pathBuilder.lineToRelative(1.5f, -1.5f);
                        pathBuilder.lineTo(12.0f, 22.0f);
                        pathBuilder.lineToRelative(1.5f, -1.5f);
                        pathBuilder.lineTo(15.0f, 22.0f);
                        pathBuilder.lineToRelative(1.5f, -1.5f);
                        pathBuilder.lineTo(18.0f, 22.0f);
                        pathBuilder.lineToRelative(1.5f, -1.5f);
                        pathBuilder.lineTo(21.0f, 22.0f);
                        pathBuilder.lineTo(21.0f, 2.0f);
                        pathBuilder.lineToRelative(-1.5f, 1.5f);
                        pathBuilder.lineTo(18.0f, 2.0f);
                        pathBuilder.lineToRelative(-1.5f, 1.5f);
                        pathBuilder.lineTo(15.0f, 2.0f);
                        pathBuilder.lineToRelative(-1.5f, 1.5f);
                        pathBuilder.lineTo(12.0f, 2.0f);
                        pathBuilder.lineToRelative(-1.5f, 1.5f);
                        pathBuilder.lineTo(9.0f, 2.0f);
                        pathBuilder.lineTo(7.5f, 3.5f);
                        pathBuilder.lineTo(6.0f, 2.0f);
                        pathBuilder.lineTo(4.5f, 3.5f);
                        pathBuilder.lineTo(3.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(20.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder.nodes, solidColor2);
                        receiptIcon = imageVectorBuilder2.build();
                        TripListActions.receiptIcon = receiptIcon;
                    }
                    // As with the pin, the tint is read on each render, so the cached receipt
                    // vector stays independent of the theme.
                    long color6 = ((ThemeColors) composer7.consume(LocalThemeColors.INSTANCE)).color;
                    IconComposables.Icon(receiptIcon, "", null, null,
                            new ColorFilterValue(color6, 5,
                            Build.VERSION.SDK_INT >= 29 ? blendModes.create(color6, 5)
                            : new PorterDuffColorFilter(ColorConverter.toArgb(color6), ColorConverter.toPorterDuffMode(5))), composer7, 48, 60);
                }
                return unit;
            // Reached for kind 7 and for any value outside 0 to 6; draws the call icon.
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.shouldSkip()) {
                    composer8.skipCurrentGroup();
                } else {
                    // The cache slot is the static field a_2.o, read here and written after the
                    // build.
                    ImageVector callIcon = io.sentry.config.a_2.o;
                    if (callIcon == null) {
                        ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("Filled.Call", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = VectorDefaults.DEFAULT_FLAGS;
                        SolidColor solidColor3 = new SolidColor(ColorValues.BLACK);
                        // The path starts from StringUtils.newPathAt instead of a new PathBuilder,
                        // and every relative segment below continues from the point it leaves.
                        PathBuilder callPath = StringUtils.newPathAt(20.01f, 15.38f);
                        callPath.curveToRelative(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f);
                        callPath.curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f);
                        callPath.lineToRelative(-1.57f, 1.97f);
                        callPath.curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f);
                        callPath.lineToRelative(1.95f, -1.66f);
                        callPath.curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f);
                        callPath.curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f);
                        callPath.curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f);
                        callPath.horizontalLineTo(4.19f);
                        callPath.curveTo(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f);
                        // This absolute curve from (3,3.99) to (20.01,21) is the longest single
                        // segment of the call outline.
                        callPath.curveTo(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f);
                        callPath.curveToRelative(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f);
                        callPath.verticalLineToRelative(-3.45f);
                        callPath.curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f);
                        callPath.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder3, callPath.nodes, solidColor3);
                        callIcon = imageVectorBuilder3.build();
                        io.sentry.config.a_2.o = callIcon;
                    }
                    long color7 = ((ThemeColors) composer8.consume(LocalThemeColors.INSTANCE)).color;
                    IconComposables.Icon(callIcon, "", null, null,
                            new ColorFilterValue(color7, 5,
                            Build.VERSION.SDK_INT >= 29 ? blendModes.create(color7, 5)
                            : new PorterDuffColorFilter(ColorConverter.toArgb(color7), ColorConverter.toPorterDuffMode(5))), composer8, 48, 60);
                }
                return unit;
        }
    }
}
