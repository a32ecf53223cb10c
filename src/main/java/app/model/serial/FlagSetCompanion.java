package app.model.serial;

/**
 * Companion that always returns the shared XPanelTestNoAckSerializer instance.
 */
public final class FlagSetCompanion {
    public final b8.a_2 serializer() {
        return XPanelTestNoAckSerializer.INSTANCE;
    }
}
