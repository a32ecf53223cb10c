/*
 * serializer() returns the shared XPanelGetInfoAckSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class MediaCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelGetInfoAckSerializer.INSTANCE;
    }
}
