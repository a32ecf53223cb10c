/*
 * Accepts any digit Character.isDigit recognises, not just ASCII 0 to 9, plus comma and period;
 * signs, spaces and letters are rejected.
 */
package app.ui3;

import filters.CharFilterBase;
import kotlin.collections.ArraysKt;

public final class NumericCharFilter extends CharFilterBase {
    @Override
    public final boolean accepts(char c) {
        return Character.isDigit(c) || ArraysKt.asList(new Character[]{',', '.'}).contains(Character.valueOf(c));
    }

    public NumericCharFilter(String str) {
        super(str);
    }
}
