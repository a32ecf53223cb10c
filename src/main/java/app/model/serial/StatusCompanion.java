/*
 * Companion for NamedRecord; serializer() returns the shared
 * XPanelInvoiceDetailsSerializer.INSTANCE.
 */
package app.model.serial;

public final class StatusCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelInvoiceDetailsSerializer.INSTANCE;
    }
}
