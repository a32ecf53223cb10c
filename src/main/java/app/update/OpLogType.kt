/*
 * The split types, serialized under hyphenated names. Analytics.flush picks each company file's
 * time suffix from them.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a company's operation log is split into files. */
@Serializable
@SerialName("com.example.ralteria.services.OpLogType")
enum class OpLogType {
    /**
     * NoSplit keeps one file per company with no date in its name.
     */
    @SerialName("no-split") NoSplit,
    @SerialName("per-hour") PerHour,
    @SerialName("per-day") PerDay,
    @SerialName("per-month") PerMonth,
}
