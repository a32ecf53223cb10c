package app.update

import android.os.Build
import app.logging.AppLog
import app.models.RemoteParameters
import app.util.AppUtils
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

/**
 * Parses [RemoteParameters] from the update server response.
 *
 * The newest app version is read from the `file-version` response header. It is kept only
 * when the `new-version` header is `yes` and the device's API level is not below the
 * parameters' `minSdk`; otherwise the new version is 0.
 */
internal class ParametersLoader {
    suspend fun load(response: HttpResponse): RemoteParameters? {
        try {
            val statusCode = response.status

            // Only a 303 See Other response carries parameters; any other status yields null.
            if (statusCode != HttpStatusCode.SeeOther) {
                return null
            }

            val data = response.bodyAsText(Charsets.UTF_8)
            val parameters: RemoteParameters = updateJson.decodeFromString(
                RemoteParameters.Companion.serializer(),
                data
            )
            val versionStr = response.headers["file-version"] ?: ""
            val newestVersion = AppUtils.parseIntOrZero(versionStr)
            // An update is offered only when file-version parses above zero and new-version is
            // exactly "yes".
            val needUpdate = newestVersion > 0 && (response.headers["new-version"] ?: "") == "yes"
            var newVer = if (needUpdate) newestVersion else 0

            // Devices below the required minSdk are never offered the new version.
            if (newVer > 0 && parameters.minSdk > Build.VERSION.SDK_INT) {
                newVer = 0
            }

            if (newVer > 0) {
                AppLog.d(
                    "New version:${AppUtils.formatVersionWithRc(newVer)} current:${
                        AppUtils.formatVersionWithRc(
                            AppUtils.parseIntOrZero("2025.2")
                        )
                    }"
                )
            }

            // newVersion is always overwritten, 0 meaning no usable update.
            return parameters.copy(
                newVersion = newVer
            )
        } catch (e: Throwable) {
            AppLog.e("getParameters error:${e.message}")
            return null
        }
    }
}
