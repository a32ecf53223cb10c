/*
 * Carries a nullable RemoteParameter, the idxFirma string and a visibility flag.
 */
package app.ui3

import app.models.RemoteParameters as RemoteParameter

data class XHistoryOfVersionsDialogState(
    val remoteParameter: RemoteParameter?,
    val idxFirma: String,
    val visible: Boolean
)
