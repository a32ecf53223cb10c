/*
 * Returns BaseAccountRequest's lazily created serializer, initializing it on the first call.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class ColorSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) BaseAccountRequest.serializerLazy).getValue();
    }
}
