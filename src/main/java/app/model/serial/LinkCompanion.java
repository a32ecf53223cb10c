/*
 * Companion for ResultRecord; serializer() returns the shared
 * XPanelRegisterAckSerializer.INSTANCE.
 */
package app.model.serial;

public final class LinkCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelRegisterAckSerializer.INSTANCE;
    }
}
