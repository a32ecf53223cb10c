/*
 * Wraps a java.time LocalDateTime, serializes it as one ISO-8601 string, and offers
 * kotlinx-datetime date and time views; the aliases below all name this type or its serializer.
 */
package ralteria.commonModels

import java.time.LocalDateTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A local date and time; the companion is its serializer, as ISO-8601 text. */
@Serializable(with = DateTime.Companion::class)
data class DateTime(val value: LocalDateTime) {
    /**
     * Gives midnight of that day; an impossible date, such as month 13, throws DateTimeException.
     */
    constructor(year: Int, month: Int, day: Int) : this(LocalDateTime.of(year, month, day, 0, 0))
    constructor(date: LocalDate, time: LocalTime) : this(date.atTime(time).toJavaLocalDateTime())

    val hour: Int get() = value.hour
    val n: LocalDateTime get() = value
    val date: LocalDate get() = value.toLocalDate().toKotlinLocalDate()

    /**
     * The companion doubles as the serializer, which is why the class annotation and every
     * serializer alias point at DateTime.Companion.
     */
    companion object : KSerializer<DateTime> {
        override val descriptor = PrimitiveSerialDescriptor("pl.example.ralteria.commonModels.DateTime", PrimitiveKind.STRING)
        // toString drops zero seconds, writing 08:30 rather than 08:30:00, and parse accepts both
        // forms, so values round-trip.
        override fun serialize(encoder: Encoder, value: DateTime) = encoder.encodeString(value.value.toString())
        // Text that carries a zone offset or lacks a time throws DateTimeParseException.
        override fun deserialize(decoder: Decoder) = DateTime(LocalDateTime.parse(decoder.decodeString()))
    }
    val time: LocalTime get() = value.toLocalTime().toKotlinLocalTime()
}

typealias DateTimeSerializer = DateTime.Companion
typealias DateTimeISO8601Serializer = DateTime.Companion
typealias Timestamp = DateTime
typealias TimestampSerializer = DateTime.Companion
