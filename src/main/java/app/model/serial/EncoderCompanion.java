package app.model.serial;

/**
 * Companion that always returns the shared XPanelBlikGetStatusAckSerializer instance.
 */
public final class EncoderCompanion {
    public final b8.a_2 serializer() {
        return XPanelBlikGetStatusAckSerializer.INSTANCE;
    }
}
