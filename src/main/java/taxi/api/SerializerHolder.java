/*
 * Returns BaseRequest's lazily created serializer, initializing it on the first call.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) BaseRequest.serializerLazy).getValue();
    }
}
