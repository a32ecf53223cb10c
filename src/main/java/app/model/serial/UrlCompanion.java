/*
 * Companion for NameRecord; serializer() returns the shared XPanelBlikCancelSerializer.INSTANCE.
 */
package app.model.serial;

public final class UrlCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelBlikCancelSerializer.INSTANCE;
    }
}
