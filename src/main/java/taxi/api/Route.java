package taxi.api;

import java.util.List;

public final class Route {
    public static final PhotoSerializerAccess Companion = new PhotoSerializerAccess();
    /**
     * Only slot 1, the stops list of strings, needs an explicit serializer.
     */
    public static final b8.a_2[] cachedSerializers = new b8.a_2[]{null, new f8.d(f8.d0_2.a, 0), null, null};

    public final String routeName;

    public final List<String> stops;
    public final String routeNote;

    /**
     * There is no base class, so bits 0 to 3 map to the four fields in order. A missing stops list
     * becomes the shared empty list.
     */
    public Route(int seen, String routeName, List stops, String routeNote, String routeCode) {
        this.routeName = (seen & 1) == 0 ? "" : routeName;
        this.stops = (seen & 2) == 0 ? a6.w_2.n : stops;
        this.routeNote = (seen & 4) == 0 ? "" : routeNote;
        this.routeCode = (seen & 8) == 0 ? "" : routeCode;
    }

    public final String routeCode;

}
