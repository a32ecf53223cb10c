/*
 * Companion for PathRecord; serializer() returns the shared
 * XPanelBlikNewTransactionSerializer.INSTANCE.
 */
package app.model.serial;

public final class PathCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelBlikNewTransactionSerializer.INSTANCE;
    }
}
