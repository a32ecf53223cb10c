/*
 * Resolves the items entry at currentIndex for the given client id.
 */
package taxi.api

import address.AddressResolver

suspend fun AddressResolver.sendListItem(clientId: String): ServiceStatusResult =
    resolve(items[currentIndex], clientId)
