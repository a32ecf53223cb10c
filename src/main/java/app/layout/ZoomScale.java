/*
 * Converts a line count into a long size value by measuring sample text once and caching the
 * result. The first toPixels call lays out FontConstants.sampleLine and sampleTwoLines with n_2.a.
 * It stores the one-line height in descent and the extra height each further line adds in ascent,
 * and later calls reuse both. The computed height is capped by X0.a_2.g(spacing), then combined by
 * d6.g_2.c with values read from spacing by X0.a_2.j and h.
 */
package app.layout;

import androidx.compose.ui.text.TextStyle;
import L0.n_2;

public final class ZoomScale {
    public final androidx.compose.ui.text.font.FontFamily.Resolver density;
    public final androidx.compose.ui.unit.Density fontSource;
    public final TextStyle metricsHolder;
    public final TextStyle metrics;
    public final androidx.compose.ui.unit.LayoutDirection viewport;
    public float ascent;
    public float descent;
    public static ZoomScale instance;

    public ZoomScale(androidx.compose.ui.unit.LayoutDirection metrics, TextStyle fontMetricsSource, androidx.compose.ui.unit.Density fontSource, androidx.compose.ui.text.font.FontFamily.Resolver density) {
        viewport = metrics;
        this.metrics = fontMetricsSource;
        this.fontSource = fontSource;
        this.density = density;
        // The layout style is derived once from the given style and layout direction; both sample
        // measurements use it.
        metricsHolder = n_2.h(fontMetricsSource, metrics);
        // NaN marks the metrics as not yet measured, and the first toPixels call replaces it in
        // both fields.
        ascent = Float.NaN;
        descent = Float.NaN;
    }

    public final long toPixels(int lines, long spacing) {
        float baseHeight = descent;
        float lineHeight = ascent;
        // measure one and two sample lines once and cache the results
        if (Float.isNaN(baseHeight) || Float.isNaN(lineHeight)) {
            String baseText = FontConstants.sampleLine;
            androidx.compose.ui.unit.Density fontSource = this.fontSource;
            long size = d6.g_2.d(0, 0, 15);
            var base = n_2.a(
                    baseText, metricsHolder, size, fontSource, density, 1, 96);
            baseHeight = base.getHeight();

            String twoLineText = FontConstants.sampleTwoLines;
            long size2  = d6.g_2.d(0, 0, 15);
            var two = n_2.a(
                    twoLineText, metricsHolder, size2, fontSource, density, 2, 96);
            // Subtracting the one-line height leaves the height each extra line adds, e.g. 44 - 20
            // = 24.
            lineHeight = two.getHeight()- baseHeight ;

            descent = baseHeight;
            ascent = lineHeight;
        }

        int calculatedHeight;
        if (lines == 1) {
            // A single line ignores the measured heights and takes X0.a_2.i(spacing) directly,
            // skipping the cap below.
            calculatedHeight = X0.a_2.i(spacing);
        } else {
            // e.g. three lines with base 20 and step 24 give 24 * 2 + 20 = 68, which Math.round
            // keeps as 68.
            float total = lineHeight * ((float) (lines - 1)) + baseHeight;
            int rounded = Math.round(total);
            // A negative total, possible if the two-line layout measured shorter than one line, is
            // raised to 0.
            calculatedHeight = (rounded < 0) ? 0 : rounded;
            int maxHeight = X0.a_2.g(spacing);
            if (calculatedHeight > maxHeight) {
                calculatedHeight = maxHeight;
            }
        }

        int maxHeight = X0.a_2.g(spacing);
        return d6.g_2.c( X0.a_2.j(spacing), X0.a_2.h(spacing), calculatedHeight, maxHeight);
    }
}
