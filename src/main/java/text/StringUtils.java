/*
 * Appends an int and a tail to the builder and returns the builder's whole accumulated text.
 */
package text;

/** The shrinker's outline of a data class toString tail (XMapPolyline). */
public final class StringUtils {
    public static String appendAndClose(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
