/*
 * Lists the payment methods, serialized by name; MethodOfPayment aliases the same enum.
 */
package ralteria.commonModels

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethod { Cash, Card, Blik }

typealias MethodOfPayment = PaymentMethod
