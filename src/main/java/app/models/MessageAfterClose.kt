/*
 * Declares an enum encoded as "none" and "close-application", never by its constant names, and
 * under a fixed serial name.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.ralteria.models.MessageAfterClose")
enum class MessageAfterClose {
    @SerialName("none") None,
    @SerialName("close-application") CloseApplication,
}
