/*
 * Serializable record of a version, an error count and a Timestamp, the timestamp written through
 * TimestampSerializer.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ralteria.commonModels.Timestamp
import ralteria.commonModels.TimestampSerializer

@Serializable
@SerialName("pl.example.ralteria.models.UpdateError")
data class UpdateError(@Serializable(with = TimestampSerializer::class) val time: Timestamp, val version: Int, val numberOfErrors: Int)
