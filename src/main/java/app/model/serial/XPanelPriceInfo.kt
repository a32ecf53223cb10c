/*
 * Holds a message carrying a single XTrip that must be present when decoding. The seen-mask
 * constructor throws MissingFieldException, built from the descriptor, when bit 0b10 is clear; the
 * other constructor builds an instance directly from code.
 */
@file:OptIn(InternalSerializationApi::class)

package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import ralteria.commonModels.XTrip

class XPanelPriceInfo : BaseRecord {
    val trip: XTrip

    // seen: bit mask of the elements present in the decoded input; "trip" is required
    constructor(seen: Int, idMessage: Int, trip: XTrip?) : super(seen, idMessage) {
        if (0b10 != (seen and 0b10)) throwMissingFieldException(seen, 0b10, XPanelPriceInfoSerializer.descriptor)
        this.trip = trip!!
    }

    constructor(trip: XTrip) : super() { this.trip = trip }

    companion object { fun serializer(): KSerializer<XPanelPriceInfo> = XPanelPriceInfoSerializer }
}
