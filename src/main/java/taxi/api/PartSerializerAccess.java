package taxi.api;

import b8.KSerializer;

/**
 * Companion that returns the send-document request serializer.
 */
public final class PartSerializerAccess {
    public final KSerializer serializer() {
        return SendDocumentRequestSerializer.INSTANCE;
    }
}
