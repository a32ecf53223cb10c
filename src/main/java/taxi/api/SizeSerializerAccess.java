package taxi.api;

import b8.KSerializer;

/**
 * Companion that returns the mileage price list request serializer.
 */
public final class SizeSerializerAccess {
    public final KSerializer serializer() {
        return MileagePriceListRequestSerializer.INSTANCE;
    }
}
