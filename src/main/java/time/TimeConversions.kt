/*
 * Turns a DateTime into an Instant by converting its n field to a kotlinx LocalDateTime and
 * resolving that in the given zone.
 */
package time

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinLocalDateTime
import ralteria.commonModels.DateTime

object TimeConversions {
    /** The instant [dateTime] is in [zone]. */
    fun toZonedInstant(dateTime: DateTime, zone: TimeZone): Instant = dateTime.n.toKotlinLocalDateTime().toInstant(zone)
}
