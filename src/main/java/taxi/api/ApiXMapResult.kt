package taxi.api

import kotlinx.serialization.Serializable

@Serializable
data class ApiXMapResult(
    val status: String,
    val wynik: List<ApiXMapData> = emptyList()
) {
    /**
     * No-arg form yields status "error" with no payment methods, for use when no response was
     * parsed.
     */
    constructor() : this("error")
}
