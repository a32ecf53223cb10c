package taxi.api;

import b8.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        // Serializer is built lazily on first request and shared afterwards.
        return (KSerializer) ((Z5.h_2) BaseRequest.serializerLazy).getValue();
    }
}
