/*
 * Holds nazwa and cena, defaulting to an empty string and 0.0, serialized through
 * XFirmaTaksometrDoplataSerializer.
 */
package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = XFirmaTaksometrDoplataSerializer::class)
data class XFirmaTaksometrDoplata(
    @SerialName("nazwa") val nazwa: String = "",
    @SerialName("cena") val cena: Double = 0.0,
)
