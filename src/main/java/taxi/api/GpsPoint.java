/*
 * Latitude and longitude pair with value equality. One constructor is for direct use; the other
 * checks a decoded field mask and rejects a point that lacks either coordinate.
 */
package taxi.api;

public final class GpsPoint {
    public static final CoordinateSerializerAccess Companion = new CoordinateSerializerAccess();
    public final double latitude;

    public final double longitude;

    public GpsPoint(int seen, double latitude, double longitude) {
        // Both bits 1 and 2 are required. For example, seen = 1 gives 1 & 3 = 1, not 3, so the
        // missing-field exception is raised with TaxiGpsSerializer's descriptor.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, TaxiGpsSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line only closes the branch for
            // the compiler.
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GpsPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GpsPoint)) {
            return false;
        } else {
            GpsPoint point = (GpsPoint) other;
            // Double.compare makes NaN coordinates equal and keeps 0.0 distinct from -0.0.
            if (Double.compare(this.latitude, point.latitude) != 0) {
                return false;
            } else {
                return Double.compare(this.longitude, point.longitude) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        double latitude = this.latitude;
        double longitude = this.longitude;
        return "XTaxiGps(e=" + latitude + ", n=" + longitude + ")";
    }
}
