/*
 * serializer() returns the shared XPanelBlikGetStatusAckSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class EncoderCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelBlikGetStatusAckSerializer.INSTANCE;
    }
}
