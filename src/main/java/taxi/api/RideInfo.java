/*
 * Account request describing a ride, with twenty-nine further fields decoded from one int mask.
 * Each field from title (bit value 4) to tags (1 << 30) keeps its argument only when its bit is
 * set and otherwise takes a default. Strings default to empty, priority to 0, status to
 * PaymentStatus3.Unknown, tags to an empty list, and most flags to false.
 */
package taxi.api;

import java.util.List;

public final class RideInfo extends BaseAccountRequest {

    /**
     * Holds one slot per constructor value after seen, indices 0 to 30, and each index equals the
     * bit number of its field. Only index 28, status (1 << 28 = 268435456), and index 30, the
     * string list tags (1 << 30), carry a serializer.
     */
    public static final kotlinx.serialization.KSerializer[] cachedSerializers = new kotlinx.serialization.KSerializer[]{
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null, // 12
            null, // 13
            null, // 14
            null, // 15
            null, // 16
            null, // 17
            null, // 18
            null, // 19
            null, // 20
            null, // 21
            null, // 22
            null, // 23
            null, // 24
            null, // 25
            null, // 26
            null, // 27
            PaymentStatus3.Companion.serializer(), // 28
            null, // 29
            new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)) // 30
    };

    public static final UnitSerializerAccess Companion = new UnitSerializerAccess();
    public final String title;

    public final int priority;

    public final String description;

    public final String phone;

    public final String email;
    public final String contact;
    public final String city;
    public final String zipCode;
    public final String street;
    public final String houseNumber;
    public final String apartment;
    public final String floor;
    public final String note;
    public final String reference;
    public final boolean isUrgent;
    public final boolean isShared;
    public final boolean isActive;
    public final boolean isPaid;
    public final boolean isCancelled;
    public final boolean isVerified;
    public final boolean isExpress;
    public final boolean hasLuggage;
    public final boolean hasChildSeat;
    public final boolean hasPet;
    public final String startLabel;
    public final String endLabel;
    public final PaymentStatus3 status;
    public final String extraInfo;
    public final List<String> tags;

    public RideInfo(int seen, String contract, String url, String title, int priority, String description, String phone, String email, String contact, String city, String zipCode, String street, String houseNumber, String apartment, String floor, String note, String reference, boolean isUrgent, boolean isShared, boolean isActive, boolean isPaid, boolean isCancelled, boolean isVerified, boolean isExpress, boolean hasLuggage, boolean hasChildSeat, boolean hasPet, String startLabel, String endLabel, PaymentStatus3 status, String extraInfo, List<String> tags) {
        super(contract, seen, url);
        // For example, seen = 4 | 8 = 12 keeps title and priority, blanks every other string and
        // gives tags an empty list.
        this.title = (seen & 4) == 0 ? "" : title;
        // priority is the only int field, and an absent value becomes 0.
        this.priority = (seen & 8) == 0 ? 0 : priority;
        this.description = (seen & 16) == 0 ? "" : description;
        this.phone = (seen & 32) == 0 ? "" : phone;
        this.email = (seen & 64) == 0 ? "" : email;
        this.contact = (seen & 128) == 0 ? "" : contact;
        this.city = (seen & 256) == 0 ? "" : city;
        this.zipCode = (seen & 512) == 0 ? "" : zipCode;
        this.street = (seen & 1024) == 0 ? "" : street;
        this.houseNumber = (seen & 2048) == 0 ? "" : houseNumber;
        this.apartment = (seen & 4096) == 0 ? "" : apartment;
        this.floor = (seen & 8192) == 0 ? "" : floor;
        this.note = (seen & 16384) == 0 ? "" : note;
        this.reference = (seen & 32768) == 0 ? "" : reference;
        // The ten flags occupy bits 16 to 25, from 65536 up to 33554432.
        this.isUrgent = (seen & 65536) == 0 ? false : isUrgent;
        this.isShared = (seen & 131072) == 0 ? false : isShared;
        // isActive, isPaid and isVerified default to true when their bit is clear, while the other
        // seven flags default to false. A mask without 262144, 524288 and 2097152 therefore still
        // reads as active, paid and verified.
        this.isActive = (seen & 262144) == 0 ? true : isActive;
        this.isPaid = (seen & 524288) == 0 ? true : isPaid;
        this.isCancelled = (1048576 & seen) == 0 ? false : isCancelled;
        this.isVerified = (2097152 & seen) == 0 ? true : isVerified;
        this.isExpress = (4194304 & seen) == 0 ? false : isExpress;
        this.hasLuggage = (8388608 & seen) == 0 ? false : hasLuggage;
        this.hasChildSeat = (16777216 & seen) == 0 ? false : hasChildSeat;
        this.hasPet = (33554432 & seen) == 0 ? false : hasPet;
        this.startLabel = (67108864 & seen) == 0 ? "" : startLabel;
        this.endLabel = (134217728 & seen) == 0 ? "" : endLabel;
        this.status = (268435456 & seen) == 0 ? PaymentStatus3.Unknown : status;
        this.extraInfo = (536870912 & seen) == 0 ? "" : extraInfo;
        // 1073741824 is 1 << 30, the highest bit used here, and the sign bit is never tested.
        this.tags = (seen & 1073741824) == 0 ? kotlin.collections.CollectionsKt.emptyList() : tags;
    }
}
