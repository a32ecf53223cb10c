package ralteria.commonModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name if the class is renamed or moved.
 */
@Serializable
@SerialName("pl.example.ralteria.commonModels.XAddressList")
data class AddressList(val list: List<Address> = emptyList()) {
    override fun toString() = "XAddressList(list=$list)"

    /** The list under the name the address dialog reads it by. */
    val items get() = list

}
