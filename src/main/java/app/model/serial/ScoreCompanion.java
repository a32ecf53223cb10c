/*
 * serializer() returns the shared XPanelPriceToAcceptSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class ScoreCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelPriceToAcceptSerializer.INSTANCE;
    }
}
