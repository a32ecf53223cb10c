/*
 * Companion for SettingsRecord; serializer() returns the shared XPanelTripInfoSerializer.INSTANCE.
 */
package app.model.serial;

public final class SettingsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelTripInfoSerializer.INSTANCE;
    }
}
