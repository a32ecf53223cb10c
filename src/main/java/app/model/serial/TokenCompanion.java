package app.model.serial;

/**
 * Companion that always returns the shared XPanelInvoiceSendToSerializer instance.
 */
public final class TokenCompanion {
    public final b8.a_2 serializer() {
        return XPanelInvoiceSendToSerializer.INSTANCE;
    }
}
