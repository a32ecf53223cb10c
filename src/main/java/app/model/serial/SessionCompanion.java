/*
 * serializer() returns the shared XPanelInvoiceSerializer.INSTANCE on every call.
 */
package app.model.serial;

public final class SessionCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelInvoiceSerializer.INSTANCE;
    }
}
