package taxi.api

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Suppress("PropertyName")
@Serializable
abstract class BaseRequest(
    var account: String = "",
    var session: String = "",
    var tag: String = "",
    @Required var crc: String = "",
) {
    companion object {
        fun writeSelf(self: BaseRequest, encoder: CompositeEncoder, descriptor: SerialDescriptor) {
            with(encoder) {
                if (shouldEncodeElementDefault(descriptor, 0) || self.account != "") {
                    encodeStringElement(descriptor, index = 0, self.account)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || self.session != "") {
                    encodeStringElement(descriptor, index = 1, self.session)
                }
                if (shouldEncodeElementDefault(descriptor, 2) || self.tag != "") {
                    encodeStringElement(descriptor, index = 2, self.tag)
                }

                encodeStringElement(descriptor, index = 3, self.crc)
            }
        }
    }
}
