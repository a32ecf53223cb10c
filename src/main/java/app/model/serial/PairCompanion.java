package app.model.serial;

/**
 * Companion that always returns the shared XPanelAckSerializer instance.
 */
public final class PairCompanion {
    public final b8.a_2 serializer() {
        return XPanelAckSerializer.INSTANCE;
    }
}
