/*
 * Returns ApiTestErrCrcSerializer.INSTANCE; SimpleCategory exposes this accessor as its Companion.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class CommentSerializerAccess {
    public final KSerializer serializer() {
        return ApiTestErrCrcSerializer.INSTANCE;
    }
}
