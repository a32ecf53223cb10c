/*
 * Returns the shared LoginRequestSerializer.INSTANCE on every call, creating nothing new.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class StyleSerializerAccess {
    public final KSerializer serializer() {
        return LoginRequestSerializer.INSTANCE;
    }
}
