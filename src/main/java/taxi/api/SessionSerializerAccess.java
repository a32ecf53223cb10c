package taxi.api;

public final class SessionSerializerAccess {

    public final b8.a_2 serializer() {
        // Returns the shared serializer instance; each call gives the same object.
        return TaksometrKodPlatnosciBlikSerializer.INSTANCE;
    }
}
