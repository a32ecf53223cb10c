/*
 * Holds an API reply made of a status string and a list of ApiXMapObject entries, read and written
 * by ApiXMapObjectResultSerializer. That serializer builds it through the secondary constructor
 * and passes a bitmask of decoded fields. A missing status then fails decoding, while a missing
 * list becomes empty.
 */
package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ApiXMapObjectResultSerializer::class)
data class ApiXMapObjectResult(
    val status: String = "error",
    val wynik: List<ApiXMapObject> = emptyList(),
) {
    // Used by the serializer; each bit of seen1 marks a decoded field, "status" is required.
    constructor(seen1: Int, status: String?, wynik: List<ApiXMapObject>?) : this(
        if (1 != (seen1 and 1)) throwMissingStatus(seen1) else status as String,
        if ((seen1 and 2) == 0) emptyList() else wynik as List<ApiXMapObject>,
    )

    companion object {
        // Slot 1 is the list serializer that the serializer object reuses for both decoding and
        // encoding. Slot 0 stays null because status is read directly as a string.
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf<KSerializer<*>?>(null, ListSerializer(ApiXMapObject.serializer()))

        @OptIn(InternalSerializationApi::class)
        private fun throwMissingStatus(seen1: Int): Nothing {
            // The throw below lets the function end in a throw, so it can be typed Nothing and
            // used inside the constructor's if expression.
            throwMissingFieldException(seen1, 1, ApiXMapObjectResultSerializer.descriptor)
            throw NullPointerException()
        }
    }
}
