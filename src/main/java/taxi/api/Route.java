/*
 * Named list of stops with a note and a code, built from a decoded mask in which bits 1, 2, 4 and
 * 8 gate routeName, stops, routeNote and routeCode. Absent strings become empty, and absent stops
 * become an empty list.
 */
package taxi.api;

import java.util.List;

public final class Route {
    public static final PhotoSerializerAccess Companion = new PhotoSerializerAccess();
    /**
     * Index 1 lines up with stops, the only field that needs a list-of-strings serializer.
     */
    public static final kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[]{null, new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)), null, null};

    public final String routeName;

    public final List<String> stops;
    public final String routeNote;

    public Route(int seen, String routeName, List stops, String routeNote, String routeCode) {
        this.routeName = (seen & 1) == 0 ? "" : routeName;
        this.stops = (seen & 2) == 0 ? kotlin.collections.CollectionsKt.emptyList() : stops;
        this.routeNote = (seen & 4) == 0 ? "" : routeNote;
        this.routeCode = (seen & 8) == 0 ? "" : routeCode;
    }

    public final String routeCode;

}
