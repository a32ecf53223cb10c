package taxi.api;

public final class RouteSerializerAccess {

    /**
     * Returns the shared serializer instance; each call gives the same object.
     */
    public final b8.a_2 serializer() {
        return RouteSegmentList.INSTANCE;
    }
}
