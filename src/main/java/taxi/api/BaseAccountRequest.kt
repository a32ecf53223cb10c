/*
 * Carries the account and session strings that decoded replies share, and writes them as elements
 * 0 and 1 of a reply's structure for subclass serializers such as FareResultSerializer. On both
 * paths an empty string stands for an absent field: the mask constructor turns an unset bit into
 * "", and writeSelf drops "" unless the format encodes defaults.
 */
package taxi.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Suppress("PropertyName")
@Serializable
@OptIn(ExperimentalSerializationApi::class)
abstract class BaseAccountRequest(
    val account: String = "",
    val session: String = ""
) {
    /** The reply's id: its type of answer, e.g. "taksometr_logowanie_wynik". */
    val id get() = account

    /** For decoded replies: bit 0 of seen1 marks the id, bit 1 the session. */
    constructor(account: String?, seen1: Int, session: String?) :
        this(if (seen1 and 1 == 0) "" else account!!, if (seen1 and 2 == 0) "" else session!!)

    companion object {
        @JvmField
        val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }

        // Call this right after beginStructure and before anything is written at index 2.
        fun writeSelf(
            self: BaseAccountRequest,
            encoder: CompositeEncoder,
            descriptor: SerialDescriptor
        ) {
            with(encoder) {
                if (shouldEncodeElementDefault(descriptor, 0) || self.account != "") {
                    encodeStringElement(descriptor, index = 0, self.account)
                }

                if (shouldEncodeElementDefault(descriptor, 1) || self.session != "") {
                    encodeStringElement(descriptor, index = 1, self.session)
                }
            }
        }
    }
}
