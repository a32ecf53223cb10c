package app.model.serial;

/**
 * Companion that always returns the shared XPanelMessageSerializer instance.
 */
public final class MessageCompanion {
    public final b8.a_2 serializer() {
        return XPanelMessageSerializer.INSTANCE;
    }
}
