/*
 * Hands out the SurchargeSerializer singleton through serializer().
 */
package taxi.api;

public final class ChatSerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return SurchargeSerializer.INSTANCE;
    }
}
