package taxi.api;

import java.util.List;

public final class RouteInfo {
    public static final ServiceTypeSerializerAccess Companion = new ServiceTypeSerializerAccess();
    /**
     * Only slot 2, the waypoints list, needs an explicit list serializer.
     */
    public static final b8.a_2[] cachedSerializers = new b8.a_2[]{null, null, new f8.d(TaxometerLicenseSerializer.instance, 0)};
    public final String startPoint;

    public final String endPoint;

    public final List<Route> waypoints;

    /**
     * There is no base class, so fields start at bit 0. A missing waypoints list becomes the
     * shared empty list.
     */
    public RouteInfo(int seen, String startPoint, String endPoint, List waypoints) {
        this.startPoint = (seen & 1) == 0 ? "" : startPoint;
        this.endPoint = (seen & 2) == 0 ? "" : endPoint;
        this.waypoints = (seen & 4) == 0 ? a6.w_2.n : waypoints;
    }
}
