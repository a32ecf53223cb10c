/*
 * Companion for EmptyRecord; serializer() returns the shared XPanelGetInfoSerializer.INSTANCE.
 */
package app.model.serial;

public final class FlagCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelGetInfoSerializer.INSTANCE;
    }
}
