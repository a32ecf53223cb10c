/*
 * Companion for LevelRecord; serializer() returns the shared XPanelTestNoAckSerializer.INSTANCE.
 */
package app.model.serial;

public final class FlagSetCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelTestNoAckSerializer.INSTANCE;
    }
}
