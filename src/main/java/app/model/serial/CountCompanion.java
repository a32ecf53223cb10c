/*
 * Companion for CounterRecord; serializer() returns the shared
 * XPanelAcceptedPriceSerializer.INSTANCE.
 */
package app.model.serial;

public final class CountCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return XPanelAcceptedPriceSerializer.INSTANCE;
    }
}
