/*
 * Holds the remote configuration values read from a serialized structure, with a default for every
 * field so that partial input still builds an instance. Serialization goes through
 * RemoteParametersSerializer, which matches fields to descriptor elements by position and takes
 * list serializers from this class's companion array at the same positions.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = RemoteParametersSerializer::class)
data class RemoteParameters(
        val newVersion: Int = 0,
        val updateRequirementForVersions: List<String> = emptyList(),
        val minSdk: Int = 0,
        val mapKey: String = "",
        val mapDarkThemeKey: String = "",
        val mapLightThemeKey: String = "",
        val xLogKey: String = "",
        val xMapKey: String = "",
        val newVersionInfo: ServiceMessage? = null,
        val systemMessages: List<ServiceMessage> = emptyList(),
        val customerServices: List<CustomerServiceInfo> = emptyList(),
        val history: List<HistoryInfo> = emptyList(),
        val checkSignatureDownloadedApkFile: Boolean = true,
        val xDrogomierzInTaksometrMode: Boolean = true
) {
    /**
     * items and messages both return systemMessages, latestVersion returns newVersion and
     * releaseNotes returns newVersionInfo; these getters have no backing fields and are not among
     * the 14 serialized elements.
     */
    val items get() = systemMessages
    val messages get() = systemMessages
    val latestVersion get() = newVersion
    val releaseNotes get() = newVersionInfo

    /**
     * Slots 0, 2 to 8, 12 and 13 are null because RemoteParametersSerializer supplies those
     * serializers itself, including the nullable one for newVersionInfo, so only slots 1, 9, 10
     * and 11 may be read with !!.
     */
    companion object {
        // Serializers of the list elements, indexed like the descriptor's elements
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(String.serializer()),
                null, null, null, null, null, null, null, ListSerializer(ServiceMessageSerializer),
                ListSerializer(CustomerServiceInfoSerializer), ListSerializer(HistoryInfoSerializer), null, null)
    }
}
