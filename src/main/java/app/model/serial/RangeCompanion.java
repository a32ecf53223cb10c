package app.model.serial;

/**
 * Companion that always returns the shared XPanelRegisterSerializer instance.
 */
public final class RangeCompanion {
    public final b8.a_2 serializer() {
        return XPanelRegisterSerializer.INSTANCE;
    }
}
