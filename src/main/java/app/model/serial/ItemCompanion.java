package app.model.serial;

/**
 * Companion that always returns the shared XPanelAckOkSerializer instance.
 */
public final class ItemCompanion {
    public final b8.a_2 serializer() {
        return XPanelAckOkSerializer.INSTANCE;
    }
}
