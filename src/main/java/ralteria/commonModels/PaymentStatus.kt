/*
 * Enumerates the payment statuses, serialized by constant name; XDriverPaymentStatus is the same
 * enum.
 */
package ralteria.commonModels

import kotlinx.serialization.Serializable

/** The driver's payment for the service, as the server reports it. */
@Serializable
enum class PaymentStatus { Unknown, Registered, WaitingForConfirmation, Paid, Canceled }

typealias XDriverPaymentStatus = PaymentStatus
