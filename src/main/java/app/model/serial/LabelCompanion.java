package app.model.serial;

/**
 * Companion that always returns the shared XPanelBlikGetStatusSerializer instance.
 */
public final class LabelCompanion {
    public final b8.a_2 serializer() {
        return XPanelBlikGetStatusSerializer.INSTANCE;
    }
}
