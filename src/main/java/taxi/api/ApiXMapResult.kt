/*
 * Holds an API reply with a required status string and a list of ApiXMapData, which
 * ApiXMapResultSerializer decodes through the seen1 constructor.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ApiXMapResultSerializer::class)
data class ApiXMapResult(
    val status: String,
    val wynik: List<ApiXMapData> = emptyList()
) {
    /**
     * A no-argument instance has status "error" and an empty list.
     */
    constructor() : this("error")

    // Used by the serializer; each bit of seen1 marks a decoded field, "status" is required.
    constructor(seen1: Int, status: String?, wynik: List<ApiXMapData>?) : this(
        if (seen1 and 1 == 0) throw MissingFieldException("status", ApiXMapResultSerializer.descriptor.serialName) else status!!,
        if (seen1 and 2 == 0) emptyList() else wynik!!,
    )

    companion object {
        // Index 0 is null because status is a plain string, and index 1 decodes the list.
        val serializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ApiXMapData.serializer()))
    }
}
