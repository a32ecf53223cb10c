/*
 * error and isOk both read PaymentInfo.method; an empty method counts as success.
 */
package taxi.api

/** The reply about the payment for the service: its status, and an error word ("wynik") when it failed. */
typealias ServiceStatusInfo = PaymentInfo

val ServiceStatusInfo.error: String get() = method

fun ServiceStatusInfo.isOk() = method.isEmpty()
