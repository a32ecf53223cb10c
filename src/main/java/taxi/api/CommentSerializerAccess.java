package taxi.api;

import b8.KSerializer;

/**
 * Companion returning the error-check test serializer.
 */
public final class CommentSerializerAccess {
    public final KSerializer serializer() {
        return ApiTestErrCrcSerializer.INSTANCE;
    }
}
