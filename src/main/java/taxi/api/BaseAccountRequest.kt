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
    companion object {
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
