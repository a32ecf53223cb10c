/*
 * Returns the shared VehicleListRequestSerializer.INSTANCE on every call, creating nothing new.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class StepSerializerAccess {
    public final KSerializer serializer() {
        return VehicleListRequestSerializer.INSTANCE;
    }
}
