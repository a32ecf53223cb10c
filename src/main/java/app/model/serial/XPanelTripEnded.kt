package app.model.serial

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import ralteria.commonModels.XTrip

/**
 * Trip-ended message; the trip is required on decode.
 */
@Serializable(with = XPanelTripEndedSerializer::class)
class XPanelTripEnded : BaseRecord {
    val trip: XTrip

    constructor(trip: XTrip) : super() {
        this.trip = trip
    }

    // Used by the serializer; seen is the bit mask of the decoded elements
    constructor(seen: Int, idMessage: Int, trip: XTrip?) : super(seen, idMessage) {
        // Bit 2 of seen marks the decoded trip. Without it the exception names the field, instead
        // of a bare NPE from trip!!.
        if (2 != (seen and 2)) {
            throwMissingFieldException(seen, 2, XPanelTripEndedSerializer.descriptor)
        }
        // Reached only when bit 2 is set; an explicit null from the decoder would still fail here.
        this.trip = trip!!
    }
}
