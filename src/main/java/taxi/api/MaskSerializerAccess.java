/*
 * Returns the shared SendSmsRequestSerializer.INSTANCE on every call, creating nothing new.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class MaskSerializerAccess {
    public final KSerializer serializer() {
        return SendSmsRequestSerializer.INSTANCE;
    }
}
