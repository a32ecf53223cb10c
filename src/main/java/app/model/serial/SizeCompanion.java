package app.model.serial;

/**
 * Companion that always returns the shared XPanelTripEndedSerializer instance.
 */
public final class SizeCompanion {
    public final b8.a_2 serializer() {
        return XPanelTripEndedSerializer.INSTANCE;
    }
}
