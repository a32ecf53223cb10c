package taxi.api

import address.AddressResolver
import ralteria.commonModels.XPoint

/**
 * Delegates to the address resolver for the selected list item.
 *
 * @param point Point passed along with the selected address.
 * @return Resolver result for the selected address.
 */
suspend fun AddressResolver.listItemSender2(point: XPoint): Any? {
    // Uses the current index into addresses; an index outside the list throws before resolve is
    // called.
    return resolve(addresses[index], point)
}
