package app.model.serial;

/**
 * Companion that always returns the shared XPanelPriceToAcceptSerializer instance.
 */
public final class ScoreCompanion {
    public final b8.a_2 serializer() {
        return XPanelPriceToAcceptSerializer.INSTANCE;
    }
}
