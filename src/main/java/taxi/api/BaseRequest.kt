/*
 * Holds the konto, sesja, tag and crc header that requests share, and writes it as elements 0 to 3
 * for serializers such as LoginRequestSerializer and SendSmsRequestSerializer. Their descriptors
 * must keep those four names at those indexes. The first three are dropped when empty unless
 * defaults are encoded, while crc is written even when empty.
 */
package taxi.api

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * For example, a decoded request built with seen1 = 0b1010 keeps sesja and crc from its arguments
 * and gets "" for konto and tag, whatever was passed for those two.
 */
@Suppress("PropertyName")
@Serializable
abstract class BaseRequest(
    var account: String = "",
    var session: String = "",
    var tag: String = "",
    @Required var crc: String = "",
) {
    /** For decoded requests: bits 0 to 3 of seen1 mark konto, sesja, tag and crc. */
    constructor(seen1: Int, account: String?, session: String?, tag: String?, crc: String?) : this(
        if (seen1 and 1 == 0) "" else account!!, if (seen1 and 2 == 0) "" else session!!,
        if (seen1 and 4 == 0) "" else tag!!, if (seen1 and 8 == 0) "" else crc!!
    )

    /** Sets the header a decoded request arrived with. */
    protected fun header(account: String, session: String, tag: String, crc: String) {
        this.account = account
        this.session = session
        this.tag = tag
        this.crc = crc
    }

    companion object {
        @JvmField
        val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }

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

                // crc is marked @Required, so it is written with no default check, whether it is
                // empty or not.
                encodeStringElement(descriptor, index = 3, self.crc)
            }
        }
    }
}
