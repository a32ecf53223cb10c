/*
 * Returns the shared LoginResultSerializer.INSTANCE on every call, creating nothing new.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class UnitSerializerAccess {
    public final KSerializer serializer() {
        return LoginResultSerializer.INSTANCE;
    }
}
