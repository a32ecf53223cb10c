/*
 * Adds the double's hash to hash, then multiplies: hash 1, value 0.0 and factor 31 give 31.
 */
package hashing;

/** The shrinker's outline of a data class hash step for a double field (XMapPolyline). */
public final class StringFormat {
    public static int mixDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }
}
