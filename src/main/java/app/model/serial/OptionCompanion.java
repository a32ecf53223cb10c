package app.model.serial;

/**
 * Companion that always returns the shared XPanelReadySerializer instance.
 */
public final class OptionCompanion {
    public final b8.a_2 serializer() {
        return XPanelReadySerializer.INSTANCE;
    }
}
