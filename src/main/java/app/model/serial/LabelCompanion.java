/*
 * Companion for LabelRecord; serializer() returns the shared
 * XPanelBlikGetStatusSerializer.INSTANCE.
 */
package app.model.serial;

public final class LabelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelBlikGetStatusSerializer.INSTANCE;
    }
}
