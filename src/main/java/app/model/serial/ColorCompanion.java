/*
 * serializer() returns the shared XPanelTripStartedSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class ColorCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelTripStartedSerializer.INSTANCE;
    }
}
