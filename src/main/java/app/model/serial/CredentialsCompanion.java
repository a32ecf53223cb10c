package app.model.serial;

/**
 * Companion whose serializer() always returns the single XPanelCustomerDetailsSerializer instance.
 */
public final class CredentialsCompanion {
    public final b8.a_2 serializer() {
        return XPanelCustomerDetailsSerializer.INSTANCE;
    }
}
