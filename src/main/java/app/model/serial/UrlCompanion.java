package app.model.serial;

/**
 * Companion that always returns the shared XPanelBlikCancelSerializer instance.
 */
public final class UrlCompanion {
    public final b8.a_2 serializer() {
        return XPanelBlikCancelSerializer.INSTANCE;
    }
}
