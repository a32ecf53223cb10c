package app.model.serial;

/**
 * Companion that always returns the shared XPanelInvoiceDetailsSerializer instance.
 */
public final class StatusCompanion {
    public final b8.a_2 serializer() {
        return XPanelInvoiceDetailsSerializer.INSTANCE;
    }
}
