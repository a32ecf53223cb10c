/*
 * Returns FareResultSerializer.INSTANCE; CameraSettings exposes this accessor as its Companion.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class ShapeSerializerAccess {
    public final KSerializer serializer() {
        return FareResultSerializer.INSTANCE;
    }
}
