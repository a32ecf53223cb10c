/*
 * Returns the shared SendDocumentRequestSerializer.INSTANCE on every call, creating nothing new.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class PartSerializerAccess {
    public final KSerializer serializer() {
        return SendDocumentRequestSerializer.INSTANCE;
    }
}
