package app.model.serial

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import ralteria.commonModels.XTrip

/**
 * Uses the plugin-generated serializer, unlike the other panel messages, which have hand-written
 * ones.
 */
@Serializable
class XPanelTripMessage(val trip: XTrip) : BaseRecord() {
    // Used by XPanelTripStartedSerializer; seen is the bit mask of the decoded elements
    constructor(seen: Int, idMessage: Int, trip: XTrip?) :
        this(trip ?: throw MissingFieldException("trip", XPanelTripStartedSerializer.descriptor.serialName)) {
        if ((seen and 1) != 0) revision = idMessage
    }
}
