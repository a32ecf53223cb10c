package taxi.api;

public final class ChargeSerializerAccess {

    /**
     * Reads the lazily created serializer, so the first call builds it.
     */
    public final b8.a_2 serializer() {
        return (b8.a_2) ((Z5.h_2) PaymentStatus2.cachedSerializer).getValue();
    }
}
