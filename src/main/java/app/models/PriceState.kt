package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** State of the drogomierz fare. */
@Serializable
@SerialName("com.example.ralteria.models.XDrogomierzState")
enum class PriceState { ReadyDoWork, Works, Paused, Closed }
