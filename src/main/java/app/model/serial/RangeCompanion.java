/*
 * Companion for IndexedRecord; serializer() returns the shared XPanelRegisterSerializer.INSTANCE.
 */
package app.model.serial;

public final class RangeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelRegisterSerializer.INSTANCE;
    }
}
