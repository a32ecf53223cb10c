/*
 * Returns the serializer kept lazily in SignInType.cachedSerializer, built on first access and
 * then reused.
 */
package taxi.api;

public final class StopSerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) SignInType.cachedSerializer).getValue();
    }
}
