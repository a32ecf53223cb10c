/*
 * serializer() returns the shared XPanelAckSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class PairCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelAckSerializer.INSTANCE;
    }
}
