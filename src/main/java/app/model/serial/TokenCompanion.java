/*
 * Companion for TaggedRecord; serializer() returns the shared
 * XPanelInvoiceSendToSerializer.INSTANCE.
 */
package app.model.serial;

public final class TokenCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelInvoiceSendToSerializer.INSTANCE;
    }
}
