package app.ui.settings

import java.time.LocalDateTime
import ralteria.commonModels.DateTime

/** The device's current local date and time, under each name its callers use. */
fun currentDateTime() = DateTime(LocalDateTime.now())

object DateTimeSettings {
    fun now() = currentDateTime()
}

object DateHelpers {
    fun defaultDateTime() = currentDateTime()
}
