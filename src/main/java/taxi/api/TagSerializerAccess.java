/*
 * Returns VehicleListResultSerializer.INSTANCE; ImageSource exposes this accessor as its
 * Companion.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class TagSerializerAccess {
    public final KSerializer serializer() {
        return VehicleListResultSerializer.INSTANCE;
    }
}
