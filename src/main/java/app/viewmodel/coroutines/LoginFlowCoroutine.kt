/*
 * Chooses the startup step after a version sync. With remote parameters it applies them, then
 * either keeps them in sessionState for the ToUpdate step (when a stored update version is
 * non-zero and no trip is in progress) or moves to Login after a one-second pause.
 */
package app.viewmodel.coroutines

import app.models.RemoteParameters
import app.update.ApkUpdater
import kotlinx.coroutines.delay

internal suspend fun loginFlow(apkUpdater: ApkUpdater,permission: PermissionViewModel) {
    // Up to three tries; the first non-null result wins.
    val remoteParameters = apkUpdater.syncVersion()?: apkUpdater.syncVersion() ?: apkUpdater.syncVersion()
    val permissionState = permission.permissionState
    val sessionState = permission.sessionState
    val viewModel = permission.viewModel
    // With no result, login goes ahead with whatever sessionState holds, cast to RemoteParameters.
    if (remoteParameters == null) {
        permissionState.value = StartupStep.Login
        viewModel.proceedToLogin(sessionState.value as RemoteParameters)
        return
    }
    viewModel.applyRemoteParameters(remoteParameters, true)
    if (viewModel.preferences().updateVersion != remoteParameters.newVersion) {
        viewModel.resetUpdate()
    }
    if (viewModel.preferences().updateVersion != 0 && !viewModel.trip().isInProgress()) {
        sessionState.value = remoteParameters
        permissionState.value = StartupStep.ToUpdate
        return
    }
    delay(1000)
    permissionState.value = StartupStep.Login
    viewModel.proceedToLogin(remoteParameters)
}
