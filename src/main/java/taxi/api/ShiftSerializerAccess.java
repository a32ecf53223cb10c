/*
 * Returns the serializer kept lazily in PriceRoundingWithStartPriceType.cachedSerializer, built on
 * first access and then reused.
 */
package taxi.api;

public final class ShiftSerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) PriceRoundingWithStartPriceType.cachedSerializer).getValue();
    }
}
