/*
 * Record built by the serializer with street and city on top of BaseRecord's revision; bits 1 and
 * 2 of seen (mask 6) must both be set, or a missing-field exception is thrown.
 */
package app.model.serial;

public final class AddressRecord extends BaseRecord {
    public static final AddressCompanion Companion = new AddressCompanion();
    public final String street;
    public final String city;

    public AddressRecord(int seen, int revision, String street, String city) {
        super(seen, revision);
        if (6 != (seen & 6)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 6, XPanelBlikCodeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.street = street;
        this.city = city;
    }
}
