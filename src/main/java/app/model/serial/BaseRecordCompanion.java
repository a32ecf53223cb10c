/*
 * serializer() returns BaseRecord's lazily built serializer, creating it on the first call and
 * reusing it afterwards.
 */
package app.model.serial;

public final class BaseRecordCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) BaseRecord.cachedSerializer).getValue();
    }
}
