/*
 * serializer() returns the shared XPanelMessageSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class MessageCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelMessageSerializer.INSTANCE;
    }
}
