package app.model.serial;

/**
 * Companion that always returns the shared XPanelAcceptedPriceSerializer instance.
 */
public final class CountCompanion {
    public final b8.a_2 serializer() {
        return XPanelAcceptedPriceSerializer.INSTANCE;
    }
}
