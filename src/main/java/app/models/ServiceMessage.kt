/*
 * Models one service message that has texts in several languages and decides whether it should be
 * shown. isValid combines the enabled flag, a DurationUtils check on expirationDate, a complete
 * first text entry and an optional version condition. findTextForLanguage picks the text to
 * display, and ServiceMessageSerializer reads the companion's childSerializers by element index.
 */
package app.models

import app.util.AppUtils
import app.util.DurationUtils
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.time.Duration.Companion.seconds

@Serializable(with = ServiceMessageSerializer::class)
data class ServiceMessage(
        val id: Int = 0,
        val textForLanguages: List<ServiceMessageTextForLanguage> = emptyList(),
        val enabled: Boolean = false,
        val forVersions: List<String> = emptyList(),
        val expirationDate: LocalDate = LocalDate(3000, 1, 1),
        val afterClose: MessageAfterClose = MessageAfterClose.None
) {

    // Enabled, not yet expired, with a complete first text and, when versions are listed, one matching this app
    val isValid: Boolean
        get() {
            val currentVersionCode = AppUtils.parseVersion("2025.2")
            // Because && short-circuits, textForLanguages[0] is read only after isNotEmpty passes.
            // Only the first entry's lang, title and text are checked, so later entries may be
            // blank.
            return enabled &&
                    DurationUtils.timeSince(expirationDate) < 0.seconds && textForLanguages.isNotEmpty() &&
                    !textForLanguages[0].lang.isEmpty() &&
                    !textForLanguages[0].title.isEmpty() &&
                    !textForLanguages[0].text.isEmpty() &&
                    if (forVersions.isNotEmpty()) {
                        // A single matching entry is enough; an empty forVersions list sets no
                        // version condition.
                        forVersions.any { v -> AppUtils.matchesVersionCondition(currentVersionCode, v) }
                    } else {
                        true
                    }
        }

    fun textFor(lang: String) = findTextForLanguage(lang)

    /**
     * Tries the requested language first, then "en", then the first entry, testing each entry's
     * lang with E7.x_2.g0. An empty textForLanguages makes the last fallback throw
     * IndexOutOfBoundsException, so callers should pass a message that passes isValid.
     */
    fun findTextForLanguage(lang: String): ServiceMessageTextForLanguage {
        return (textForLanguages.firstOrNull { v -> E7.x_2.g0(v.lang, lang) }
                ?: textForLanguages.firstOrNull { v -> E7.x_2.g0(v.lang, "en") })
                ?: textForLanguages[0]
    }

    companion object {
        /**
         * Function form of isValid, for places that expect a function taking the message.
         */
        fun isValid(message: ServiceMessage) = message.isValid

        // Serializers of the list and enum elements, indexed like the descriptor's elements
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null,
                ListSerializer(ServiceMessageTextForLanguageSerializer), null, ListSerializer(String.serializer()),
                null, MessageAfterClose.serializer())
    }
}
