package app.model.serial;

/**
 * Companion returning the shared XPanelCabFreeSerializer instance; every call yields the same
 * object.
 */
public final class PrefsCompanion {
    public final b8.a_2 serializer() {
        return XPanelCabFreeSerializer.INSTANCE;
    }
}
