package app.model.serial;

/**
 * Companion that always returns the shared XPanelGetInfoSerializer instance.
 */
public final class FlagCompanion {
    public final b8.a_2 serializer() {
        return XPanelGetInfoSerializer.INSTANCE;
    }
}
