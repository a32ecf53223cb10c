/*
 * Returns the serializer kept lazily in PaymentStatus3.cachedSerializer, built on first access and
 * then reused.
 */
package taxi.api;

public final class OptionSerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) PaymentStatus3.cachedSerializer).getValue();
    }
}
