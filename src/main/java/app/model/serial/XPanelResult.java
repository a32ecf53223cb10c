/*
 * Declares an enum whose serializer comes from the ModeCompanion instance; the static serializer()
 * only forwards to it.
 */
package app.model.serial;

import app.factory.IndexedSupplier;

public enum XPanelResult {
    Ok, WrongVersion, WrongPage, WrongUID, WrongNip, Error;

    public static final ModeCompanion Companion = new ModeCompanion();
    /**
     * Under PUBLICATION, racing threads may each build the value, but only the first one stored is
     * kept.
     */
    public static final Object lazySerializer =
            kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new IndexedSupplier(8));

    public static kotlinx.serialization.KSerializer<XPanelResult> serializer() {
        return Companion.serializer();
    }
}
