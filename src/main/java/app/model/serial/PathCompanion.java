package app.model.serial;

/**
 * Companion that always returns the shared XPanelBlikNewTransactionSerializer instance.
 */
public final class PathCompanion {
    public final b8.a_2 serializer() {
        return XPanelBlikNewTransactionSerializer.INSTANCE;
    }
}
