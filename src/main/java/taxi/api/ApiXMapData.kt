/*
 * Holds five text fields of a map entry, each defaulting to empty, encoded by
 * ApiXMapDataSerializer.
 */
package taxi.api

import kotlinx.serialization.Serializable

@Serializable(with = ApiXMapDataSerializer::class)
data class ApiXMapData(
    val ids: String = "",
    val ids_info1: String = "",
    val ids_info2: String = "",
    val typ: String = "",
    val miejsce_typ: String = ""
) {
    companion object
}
