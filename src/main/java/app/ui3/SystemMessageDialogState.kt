package app.ui3

import app.models.SystemMessage

/** The system message dialog: shown while [visible], with the message taken when it opened and what confirming it runs. */
data class SystemMessageDialogState(val visible: Boolean = false, val message: SystemMessage = SystemMessage(), val onConfirm: (SystemMessage) -> Unit = {})
