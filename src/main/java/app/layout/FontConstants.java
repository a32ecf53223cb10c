/*
 * Supplies the one-line and two-line sample texts that ZoomScale lays out to measure line heights.
 */
package app.layout;

import E7.x_2;

public abstract class FontConstants {
    public static final String sampleLine = x_2.j0(10, "H");
    public static final String sampleTwoLines = sampleLine + "\n" + sampleLine;
}
