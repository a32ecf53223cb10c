package app.ui3

import app.models.SystemMessage

/** The system message dialog: shown while [visible], with the message taken when it opened and its close action. */
data class SystemMessageDialogState(val visible: Boolean = false, val message: SystemMessage = SystemMessage(), val onClose: () -> Unit = {})
