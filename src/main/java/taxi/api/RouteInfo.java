/*
 * Start and end labels plus a list of Route waypoints. Each field is kept only when its bit (1, 2
 * or 4) of seen is set; otherwise it defaults to empty.
 */
package taxi.api;

import java.util.List;

public final class RouteInfo {
    public static final ServiceTypeSerializerAccess Companion = new ServiceTypeSerializerAccess();
    /**
     * Index 2 serializes each waypoint with TaxometerLicenseSerializer, the same serializer
     * Route.Companion returns.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = new kotlinx.serialization.KSerializer[]{null, null, new kotlinx.serialization.internal.ArrayListSerializer(TaxometerLicenseSerializer.INSTANCE)};
    public final String startPoint;

    public final String endPoint;

    public final List<Route> waypoints;

    public RouteInfo(int seen, String startPoint, String endPoint, List waypoints) {
        this.startPoint = (seen & 1) == 0 ? "" : startPoint;
        this.endPoint = (seen & 2) == 0 ? "" : endPoint;
        this.waypoints = (seen & 4) == 0 ? kotlin.collections.CollectionsKt.emptyList() : waypoints;
    }
}
