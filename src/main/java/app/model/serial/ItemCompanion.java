/*
 * Companion for DefaultRecord; serializer() returns the shared XPanelAckOkSerializer.INSTANCE.
 */
package app.model.serial;

public final class ItemCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelAckOkSerializer.INSTANCE;
    }
}
