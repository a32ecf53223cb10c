/*
 * serializer() returns the value of XPanelResult's lazy serializer, which is built on first
 * access.
 */
package app.model.serial;

public final class ModeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) XPanelResult.lazySerializer).getValue();
    }
}
