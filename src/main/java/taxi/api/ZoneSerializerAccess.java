package taxi.api;

public final class ZoneSerializerAccess {

    /**
     * Returns the shared serializer instance; each call gives the same object.
     */
    public final b8.a_2 serializer() {
        return PaymentStatusResultSerializer.INSTANCE;
    }
}
