package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.ralteria.api.PriceRoundingWithStartPriceType")
enum class PriceRoundingWithStartPriceType {
    @SerialName("with") With,
    @SerialName("without") Without,
}
