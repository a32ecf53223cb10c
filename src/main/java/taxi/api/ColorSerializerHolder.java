package taxi.api;

import b8.KSerializer;

public final class ColorSerializerHolder {
    public final KSerializer serializer() {
        // Lazily created serializer, shared by every call.
        return (KSerializer) ((Z5.h_2) BaseAccountRequest.serializerLazy).getValue();
    }
}
