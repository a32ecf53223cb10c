/*
 * serializer() returns the shared XPanelTripEndedSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class SizeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelTripEndedSerializer.INSTANCE;
    }
}
