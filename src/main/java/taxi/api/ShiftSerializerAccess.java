package taxi.api;

public final class ShiftSerializerAccess {

    public final b8.a_2 serializer() {
        // Reads the lazily created serializer, so the first call builds it.
        return (b8.a_2) ((Z5.h_2) PriceRoundingWithStartPriceType.cachedSerializer).getValue();
    }
}
