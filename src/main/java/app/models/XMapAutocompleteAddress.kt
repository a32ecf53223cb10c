/*
 * Holds one map autocomplete suggestion. MapAutocompleteAddress is an alias for the same type.
 */
package app.models

import ralteria.commonModels.AddressKind

data class XMapAutocompleteAddress(
    val ids: String,
    val name: String,
    val info: String,
    val type: AddressKind,
    val placeTypeName: String
)

typealias MapAutocompleteAddress = XMapAutocompleteAddress
