/*
 * Converts RemoteParameters to and from any kotlinx.serialization format by walking the 14
 * elements of its descriptor. deserialize asks the decoder for element indices in a loop, stores
 * each decoded value in a local preset to the class default, and builds the instance when the
 * decoder reports the end. serialize writes an element only when it differs from its default or
 * the format asks for defaults. Both methods, and childSerializers(), look up list serializers in
 * RemoteParameters.childSerializers by element index. The descriptor, that array, the constructor
 * parameters and the when branches must therefore all keep the same order.
 */
package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object RemoteParametersSerializer : GeneratedSerializer<RemoteParameters> {
  /**
   * The element count 14 must equal the number of addElement calls. Every element is flagged
   * optional (true), so a decoder accepts input that lacks any of them, and the preset defaults in
   * deserialize apply.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.example.ralteria.models.RemoteParameters", this, 14).apply {
    addElement("newVersion", true)
    addElement("updateRequirementForVersions", true)
    addElement("minSdk", true)
    addElement("mapKey", true)
    addElement("mapDarkThemeKey", true)
    addElement("mapLightThemeKey", true)
    addElement("xLogKey", true)
    addElement("xMapKey", true)
    addElement("newVersionInfo", true)
    addElement("systemMessages", true)
    addElement("customerServices", true)
    addElement("history", true)
    addElement("checkSignatureDownloadedApkFile", true)
    addElement("xDrogomierzInTaksometrMode", true)
  }

  /**
   * Elements are read in whatever order the decoder reports them, and a repeated element
   * overwrites the earlier value because each branch only reassigns. For example, input holding
   * only minSdk = 21 yields index 2 and then -1, which gives minSdk 21 with every other field at
   * its default.
   */
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): RemoteParameters {
    val input = decoder.beginStructure(descriptor)
    val childSerializers = RemoteParameters.childSerializers
    // Elements missing from the input keep the class defaults set here
    var newVersionInfo: ServiceMessage? = null
    var systemMessages: List<ServiceMessage> = emptyList()
    var customerServices: List<CustomerServiceInfo> = emptyList()
    var history: List<HistoryInfo> = emptyList()
    var newVersion = 0
    var updateRequirementForVersions: List<String> = emptyList()
    var minSdk = 0
    var mapKey = ""
    var mapDarkThemeKey = ""
    var mapLightThemeKey = ""
    var xLogKey = ""
    var xMapKey = ""
    var checkSignatureDownloadedApkFile = true
    var xDrogomierzInTaksometrMode = true
    // The flag turns false on -1, the end marker from decodeElementIndex; the do-while form always
    // asks for at least one index.
    var reading = true
    do {
      when(val index = input.decodeElementIndex(descriptor)) {
        -1 -> reading = false
        0 -> {
          newVersion = input.decodeIntElement(descriptor, index)
        }
        1 -> {
          // The unchecked cast holds because slot 1 holds ListSerializer(String.serializer()). The
          // current value is passed in as the previous value for the decoder.
          updateRequirementForVersions = input.decodeSerializableElement(descriptor, index,
              childSerializers[index] as KSerializer<List<String>>, updateRequirementForVersions)
        }
        2 -> {
          minSdk = input.decodeIntElement(descriptor, index)
        }
        3 -> {
          mapKey = input.decodeStringElement(descriptor, index)
        }
        4 -> {
          mapDarkThemeKey = input.decodeStringElement(descriptor, index)
        }
        5 -> {
          mapLightThemeKey = input.decodeStringElement(descriptor, index)
        }
        6 -> {
          xLogKey = input.decodeStringElement(descriptor, index)
        }
        7 -> {
          xMapKey = input.decodeStringElement(descriptor, index)
        }
        8 -> {
          // Element 8 uses ServiceMessageSerializer directly through the nullable decode call, so
          // an explicit null in the input leaves newVersionInfo null. Its slot in the companion
          // array is null.
          newVersionInfo = input.decodeNullableSerializableElement(descriptor, index, ServiceMessageSerializer, newVersionInfo)
        }
        9 -> {
          systemMessages = input.decodeSerializableElement(descriptor, index,
              childSerializers[index] as KSerializer<List<ServiceMessage>>, systemMessages)
        }
        10 -> {
          customerServices = input.decodeSerializableElement(descriptor, index,
              childSerializers[index] as KSerializer<List<CustomerServiceInfo>>, customerServices)
        }
        11 -> {
          history = input.decodeSerializableElement(descriptor, index,
              childSerializers[index] as KSerializer<List<HistoryInfo>>, history)
        }
        12 -> {
          checkSignatureDownloadedApkFile = input.decodeBooleanElement(descriptor, index)
        }
        13 -> {
          xDrogomierzInTaksometrMode = input.decodeBooleanElement(descriptor, index)
        }
        else -> throw UnknownFieldException(index)
      }
    } while(reading)
    // endStructure has to follow the loop so the decoder can finish the structure before the
    // object is built.
    input.endStructure(descriptor)
    // Arguments follow the constructor's parameter order, which is the descriptor order 0 to 13.
    return RemoteParameters(newVersion, updateRequirementForVersions, minSdk, mapKey, mapDarkThemeKey,
        mapLightThemeKey, xLogKey, xMapKey, newVersionInfo, systemMessages, customerServices, history,
        checkSignatureDownloadedApkFile, xDrogomierzInTaksometrMode)
  }

  /**
   * Returns one serializer per element in index order. Primitive elements use the built-in
   * serializers, and list elements use the companion array. Slot 8 is wrapped with .nullable to
   * match the type of newVersionInfo.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = RemoteParameters.childSerializers
    val updateRequirementSerializer = childSerializers[1]!!
    val newVersionInfoSerializer = ServiceMessageSerializer.nullable
    val systemMessagesSerializer = childSerializers[9]!!
    val customerServicesSerializer = childSerializers[10]!!
    val historySerializer = childSerializers[11]!!
    return arrayOf(Int.serializer(), updateRequirementSerializer, Int.serializer(), String.serializer(),
        String.serializer(), String.serializer(), String.serializer(), String.serializer(),
        newVersionInfoSerializer, systemMessagesSerializer, customerServicesSerializer, historySerializer,
        Boolean.serializer(), Boolean.serializer())
  }

  /**
   * For example, an instance with only mapKey = "k" writes just element 3 under a format that
   * skips defaults. When shouldEncodeElementDefault returns true for each index, it writes all 14
   * elements.
   */
  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: RemoteParameters) {
    val output = encoder.beginStructure(descriptor)
    val childSerializers = RemoteParameters.childSerializers
    // Values equal to their defaults are written only when the format asks for defaults
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.newVersion != 0) {
      output.encodeIntElement(descriptor, 0, value.newVersion)
    }
    // List inequality is structural, so any empty list counts as the default and is skipped.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.updateRequirementForVersions !=
        emptyList<String>()) {
      output.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<String>>,
          value.updateRequirementForVersions)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.minSdk != 0) {
      output.encodeIntElement(descriptor, 2, value.minSdk)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.mapKey != "") {
      output.encodeStringElement(descriptor, 3, value.mapKey)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.mapDarkThemeKey != "") {
      output.encodeStringElement(descriptor, 4, value.mapDarkThemeKey)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.mapLightThemeKey != "") {
      output.encodeStringElement(descriptor, 5, value.mapLightThemeKey)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.xLogKey != "") {
      output.encodeStringElement(descriptor, 6, value.xLogKey)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.xMapKey != "") {
      output.encodeStringElement(descriptor, 7, value.xMapKey)
    }
    // A null newVersionInfo is the default and is skipped unless defaults are requested. A
    // non-null value is encoded with ServiceMessageSerializer.
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.newVersionInfo != null) {
      output.encodeNullableSerializableElement(descriptor, 8, ServiceMessageSerializer,
          value.newVersionInfo)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.systemMessages !=
        emptyList<ServiceMessage>()) {
      output.encodeSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<List<ServiceMessage>>,
          value.systemMessages)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.customerServices !=
        emptyList<CustomerServiceInfo>()) {
      output.encodeSerializableElement(descriptor, 10,
          childSerializers[10] as KSerializer<List<CustomerServiceInfo>>, value.customerServices)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.history != emptyList<HistoryInfo>()) {
      output.encodeSerializableElement(descriptor, 11, childSerializers[11] as KSerializer<List<HistoryInfo>>,
          value.history)
    }
    // Both booleans default to true, so the test is inverted: they are written when false.
    if (output.shouldEncodeElementDefault(descriptor, 12) || !value.checkSignatureDownloadedApkFile) {
      output.encodeBooleanElement(descriptor, 12, value.checkSignatureDownloadedApkFile)
    }
    if (output.shouldEncodeElementDefault(descriptor, 13) || !value.xDrogomierzInTaksometrMode) {
      output.encodeBooleanElement(descriptor, 13, value.xDrogomierzInTaksometrMode)
    }
    // Closes the structure opened at the start; it must be the last call on output.
    output.endStructure(descriptor)
  }
}
