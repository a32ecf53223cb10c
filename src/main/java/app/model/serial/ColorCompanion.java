package app.model.serial;

/**
 * Companion that always returns the shared XPanelTripStartedSerializer instance.
 */
public final class ColorCompanion {
    public final b8.a_2 serializer() {
        return XPanelTripStartedSerializer.INSTANCE;
    }
}
