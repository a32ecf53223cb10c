package app.model.serial

import kotlinx.serialization.Serializable
import ralteria.commonModels.XTrip

/**
 * Uses the plugin-generated serializer, unlike the other panel messages, which have hand-written
 * ones.
 */
@Serializable
class XPanelTripMessage(val trip: XTrip) : BaseRecord() {
}
