/*
 * Pairs a nullable account message with an isCRCError flag, false by default.
 */
package taxi.api

data class NetResult<T : BaseAccountRequest> (
    val message: T?,
    val isCRCError: Boolean = false,
)
