/*
 * Hands out the ApiXMapDataSerializer singleton through serializer().
 */
package taxi.api;

public final class StatusSerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return ApiXMapDataSerializer.INSTANCE;
    }
}
