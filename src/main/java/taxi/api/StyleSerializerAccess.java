package taxi.api;

import b8.KSerializer;

/**
 * Companion returning the login request serializer.
 */
public final class StyleSerializerAccess {
    public final KSerializer serializer() {
        return LoginRequestSerializer.INSTANCE;
    }
}
