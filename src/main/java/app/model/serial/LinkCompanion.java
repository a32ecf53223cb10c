package app.model.serial;

/**
 * Companion that always returns the shared XPanelRegisterAckSerializer instance.
 */
public final class LinkCompanion {
    public final b8.a_2 serializer() {
        return XPanelRegisterAckSerializer.INSTANCE;
    }
}
