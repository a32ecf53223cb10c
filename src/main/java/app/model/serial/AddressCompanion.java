package app.model.serial;

/**
 * Companion that always returns the shared XPanelBlikCodeSerializer instance.
 */
public final class AddressCompanion {
    public final b8.a_2 serializer() {
        return XPanelBlikCodeSerializer.INSTANCE;
    }
}
