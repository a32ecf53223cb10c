package app.model.serial;

/**
 * Companion that always returns the shared XPanelInvoiceSerializer instance.
 */
public final class SessionCompanion {
    public final b8.a_2 serializer() {
        return XPanelInvoiceSerializer.INSTANCE;
    }
}
