/*
 * Both fields have defaults, so a JSON entry missing either one decodes to empty.
 * HistoryInfoSerializer holds the generated serializer.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** One version's entry in the change history: the version and its list of changes. */
@Serializable
data class HistoryInfo(
    val version: String = "",
    val info: List<String> = emptyList(),
)

val HistoryInfoSerializer: KSerializer<HistoryInfo> = HistoryInfo.serializer()
