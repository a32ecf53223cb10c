/*
 * Serializable text of a message in one language, with every field defaulting to an empty string
 * so input may omit any of them; message reads the same value as text.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pl.example.ralteria.models.ServiceMessageTextForLanguage")
data class ServiceMessageTextForLanguage(
    val lang: String = "",
    val title: String = "",
    val text: String = "",
) {
    val message get() = text

    override fun toString(): String {
        return "ServiceMessageTextForLanguage(lang=$lang, title=$title, text=$text)"
    }


}

internal val ServiceMessageTextForLanguageSerializer = ServiceMessageTextForLanguage.serializer()
