package app.model.serial;

/**
 * Companion that always returns the shared XPanelGetInfoAckSerializer instance.
 */
public final class MediaCompanion {
    public final b8.a_2 serializer() {
        return XPanelGetInfoAckSerializer.INSTANCE;
    }
}
