/*
 * A serializable log entry with an id, text and time; sending is left out of serialization and
 * defaults to false.
 */
package app.update

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.example.ralteria.services.OpLog.OpLogData")
data class OpLogData(var idName: Int, val log: String, val date: Instant, @Transient var sending: Boolean = false)
