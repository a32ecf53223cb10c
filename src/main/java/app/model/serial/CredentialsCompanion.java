/*
 * Companion for ContactRecord; serializer() returns the shared
 * XPanelCustomerDetailsSerializer.INSTANCE.
 */
package app.model.serial;

public final class CredentialsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelCustomerDetailsSerializer.INSTANCE;
    }
}
