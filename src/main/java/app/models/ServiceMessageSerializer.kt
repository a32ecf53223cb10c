/*
 * Converts ServiceMessage to and from a kotlinx.serialization format through a six-element
 * descriptor. deserialize fills locals preset to the class defaults as the decoder reports
 * indices, and builds the message once it gets -1. serialize skips elements equal to their
 * defaults unless the format asks for defaults. List and enum serializers come from
 * ServiceMessage.childSerializers by index, and expirationDate always uses
 * LocalDateIso8601Serializer. The array, the descriptor and the constructor must therefore keep
 * the same order.
 */
package app.models

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ServiceMessageSerializer : GeneratedSerializer<ServiceMessage> {
  /**
   * All six elements are optional, so input that names only id decodes to a message with that id
   * and every other default.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.example.ralteria.models.ServiceMessage", this, 6).apply {
    addElement("id", true)
    addElement("textForLanguages", true)
    addElement("enabled", true)
    addElement("forVersions", true)
    addElement("expirationDate", true)
    addElement("afterClose", true)
  }

  /**
   * A repeated element overwrites the earlier one. Any index other than -1 and 0 to 5 throws
   * UnknownFieldException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): ServiceMessage {
    val input = decoder.beginStructure(descriptor)
    val childSerializers = ServiceMessage.childSerializers
    // Elements missing from the input keep the class defaults set here
    var id = 0
    var enabled = false
    var textForLanguages: List<ServiceMessageTextForLanguage> = emptyList()
    var forVersions: List<String> = emptyList()
    // This default must equal both the constructor default and the date compared in serialize.
    // Otherwise a missing date would decode to a different value from the one an omitted date
    // stands for.
    var expirationDate = LocalDate(3000, 1,
        1)
    var afterClose = MessageAfterClose.None
    var reading = true
    do {
      when(val index = input.decodeElementIndex(descriptor)) {
        -1 -> reading = false
        0 -> {
          id = input.decodeIntElement(descriptor, index)
        }
        1 -> {
          textForLanguages = input.decodeSerializableElement(descriptor, index,
              childSerializers[index] as KSerializer<List<ServiceMessageTextForLanguage>>, textForLanguages)
        }
        2 -> {
          enabled = input.decodeBooleanElement(descriptor, index)
        }
        3 -> {
          forVersions = input.decodeSerializableElement(descriptor, index,
              childSerializers[index] as KSerializer<List<String>>, forVersions)
        }
        4 -> {
          // The date is read as ISO-8601 text such as "2030-06-15".
          expirationDate = input.decodeSerializableElement(descriptor, index, LocalDateIso8601Serializer,
              expirationDate)
        }
        5 -> {
          // Slot 5 holds MessageAfterClose.serializer(), which makes the cast hold; an absent
          // value stays MessageAfterClose.None.
          afterClose = input.decodeSerializableElement(descriptor, index,
              childSerializers[index] as KSerializer<MessageAfterClose>, afterClose)
        }
        else -> throw UnknownFieldException(index)
      }
    } while(reading)
    input.endStructure(descriptor)
    return ServiceMessage(id, textForLanguages, enabled, forVersions, expirationDate, afterClose)
  }

  /**
   * Mirrors deserialize: primitives use built-in serializers, slots 1, 3 and 5 come from the
   * companion, and element 4 is always LocalDateIso8601Serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = ServiceMessage.childSerializers
    val textForLanguagesSerializer = childSerializers[1]!!
    val forVersionsSerializer = childSerializers[3]!!
    val afterCloseSerializer = childSerializers[5]!!
    return arrayOf(Int.serializer(), textForLanguagesSerializer, Boolean.serializer(), forVersionsSerializer,
        LocalDateIso8601Serializer, afterCloseSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: ServiceMessage) {
    val output = encoder.beginStructure(descriptor)
    val childSerializers = ServiceMessage.childSerializers
    // Values equal to their defaults are written only when the format asks for defaults
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0) {
      output.encodeIntElement(descriptor, 0, value.id)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.textForLanguages !=
        emptyList<ServiceMessageTextForLanguage>()) {
      output.encodeSerializableElement(descriptor, 1,
          childSerializers[1] as KSerializer<List<ServiceMessageTextForLanguage>>, value.textForLanguages)
    }
    // enabled defaults to false, so it is written only when true or when defaults are requested.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.enabled) {
      output.encodeBooleanElement(descriptor, 2, value.enabled)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.forVersions != emptyList<String>())
        {
      output.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<String>>,
          value.forVersions)
    }
    // LocalDate equality compares the date value, so an expirationDate of 3000-01-01 is omitted
    // like the default.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.expirationDate != LocalDate(3000, 1,
        1)) {
      output.encodeSerializableElement(descriptor, 4, LocalDateIso8601Serializer, value.expirationDate)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.afterClose !=
        MessageAfterClose.None) {
      output.encodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<MessageAfterClose>,
          value.afterClose)
    }
    // Closes the structure opened at the start; it must be the last call on output.
    output.endStructure(descriptor)
  }
}
