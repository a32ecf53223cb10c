/*
 * Returns SendDocumentResultSerializer.INSTANCE; LinkInfo exposes this accessor as its Companion.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class ThemeSerializerAccess {
    public final KSerializer serializer() {
        return SendDocumentResultSerializer.INSTANCE;
    }
}
