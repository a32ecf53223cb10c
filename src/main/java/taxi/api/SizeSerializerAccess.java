/*
 * Returns the shared MileagePriceListRequestSerializer.INSTANCE on every call, creating nothing
 * new.
 */
package taxi.api;

import kotlinx.serialization.KSerializer;

public final class SizeSerializerAccess {
    public final KSerializer serializer() {
        return MileagePriceListRequestSerializer.INSTANCE;
    }
}
