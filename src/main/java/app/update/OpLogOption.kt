/*
 * Company log options, read from their hyphenated names by kotlinx.serialization.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Options of a company's operation log. */
@Serializable
@SerialName("com.example.ralteria.services.OpLogOptions")
enum class OpLogOption {
    /**
     * This is the only option.
     */
    @SerialName("no-add-date-to-log") NoAddDateToLog,
}
