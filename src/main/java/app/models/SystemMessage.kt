/*
 * Message holder whose no-argument form is never valid, since isValid needs both title and message
 * non-empty.
 */
package app.models

data class SystemMessage(val title: String, val message: String, val idMessage: Int, val messageType: MessageType) {

    constructor() : this("","", 0, MessageType.Text)

    fun isValid(): Boolean {
        return ((title.isNotEmpty()) and ((message.isNotEmpty())))
    }
}
