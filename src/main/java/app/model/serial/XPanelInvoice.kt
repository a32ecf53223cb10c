/*
 * Holds XPanelInvoice, a record wrapping one required XTrip. XPanelInvoiceSerializer encodes it
 * and rebuilds it through the internal constructor.
 */
package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import ralteria.commonModels.XTrip

@Serializable(with = XPanelInvoiceSerializer::class)
class XPanelInvoice : BaseRecord {
    val trip: XTrip

    constructor(trip: XTrip) : super() {
        this.trip = trip
    }

    // Used by the serializer: "trip" is required, so a missing one fails
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, _idMessage: Int, trip: XTrip?) : super(seen, _idMessage) {
        // Bit 2 stands for trip. With seen = 1, only _idMessage was decoded, so this throws.
        if (2 != (seen and 2)) {
            throwMissingFieldException(seen, 2, XPanelInvoiceSerializer.descriptor)
        }
        this.trip = trip!!
    }

    companion object {
    }
}
