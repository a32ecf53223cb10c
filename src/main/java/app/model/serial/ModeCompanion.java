package app.model.serial;

/**
 * Returns XPanelResult's lazily created serializer, shared by all calls.
 */
public final class ModeCompanion {
    public final b8.a_2 serializer() {
        return (b8.a_2) ((Z5.h_2) XPanelResult.lazySerializer).getValue();
    }
}
