package taxi.api;

public final class StopSerializerAccess {

    /**
     * Reads the lazily created serializer, so the first call builds it.
     */
    public final b8.a_2 serializer() {
        return (b8.a_2) ((Z5.h_2) SignInType.cachedSerializer).getValue();
    }
}
