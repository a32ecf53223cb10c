/*
 * Immutable price and distance pair with value equality. The mask constructor zeroes whichever of
 * the two is absent.
 */
package taxi.api;

public final class FarePoint {
    public static final AmountSerializerAccess Companion = new AmountSerializerAccess();
    public final double price;

    public final int distance;

    public FarePoint(double price, int seen, int distance) {
        // Bit 1 gates price and bit 2 gates distance. For example, seen = 2 gives a price of 0.0
        // and keeps distance.
        this.price = (seen & 1) == 0 ? (double) 0 : price;
        if ((seen & 2) == 0) {
            this.distance = 0;
        } else {
            this.distance = distance;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FarePoint)) {
            return false;
        } else {
            FarePoint point = (FarePoint) other;
            // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
            if (Double.compare(this.price, point.price) != 0) {
                return false;
            } else {
                return this.distance == point.distance;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with multiplier 31, so points that are equal under equals hash
        // alike.
        return Double.hashCode(this.price) * 31 + Integer.hashCode(this.distance);
    }

    @Override
    public final String toString() {
        double price = this.price;
        int distance = this.distance;
        return "XTaxiInfoDlaPunktu(cena=" + price + ", odleglosc=" + distance + ")";
    }
}
