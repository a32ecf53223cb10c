/*
 * Folds an int field into a running hash: adds value to hash, then multiplies by factor, wrapping
 * on overflow; hash 1, value 2, factor 31 give 93.
 */
package numeric;

/** The shrinker's outline of a data class hash step for an int field (XMapPolyline). */
public final class IntHash {
    public static int mixInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
