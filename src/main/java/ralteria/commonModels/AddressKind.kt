/*
 * Enumerates the kinds of address part, serialized by constant name; AddressType aliases the same
 * enum.
 */
package ralteria.commonModels

import kotlinx.serialization.Serializable

@Serializable
enum class AddressKind { None, City, Street, Number, Address, Crossroads, Place, Name, Phone, Other, Unknown }

typealias AddressType = AddressKind
