package app.model.serial;

/**
 * Returns the lazily created serializer held in BaseRecord.cachedSerializer.
 */
public final class BaseRecordCompanion {
    public final b8.a_2 serializer() {
        return (b8.a_2) ((Z5.h_2) BaseRecord.cachedSerializer).getValue();
    }
}
