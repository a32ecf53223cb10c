package app.model.serial;

/**
 * Companion that always returns the shared XPanelTripInfoSerializer instance.
 */
public final class SettingsCompanion {
    public final b8.a_2 serializer() {
        return XPanelTripInfoSerializer.INSTANCE;
    }
}
