/*
 * serializer() returns the shared XPanelCabFreeSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class PrefsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelCabFreeSerializer.INSTANCE;
    }
}
