package taxi.api;

import b8.KSerializer;

/**
 * Companion returning the send-SMS request serializer.
 */
public final class MaskSerializerAccess {
    public final KSerializer serializer() {
        return SendSmsRequestSerializer.INSTANCE;
    }
}
