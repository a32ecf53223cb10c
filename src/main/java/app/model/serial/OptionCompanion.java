/*
 * Companion for OptionalRecord; serializer() returns the shared XPanelReadySerializer.INSTANCE.
 */
package app.model.serial;

public final class OptionCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelReadySerializer.INSTANCE;
    }
}
