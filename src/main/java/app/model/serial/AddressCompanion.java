/*
 * Companion for AddressRecord; serializer() returns the shared XPanelBlikCodeSerializer.INSTANCE.
 */
package app.model.serial;

public final class AddressCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelBlikCodeSerializer.INSTANCE;
    }
}
