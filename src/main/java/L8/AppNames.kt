// The app's class under the shrunk name L8.x_2: a customer-service contact, as AppUtils.customerServiceContact reads it.
package L8

import app.models.CustomerServiceInfo

/**
 * Names the customer-service contact and reads its validity, phone and e-mail for the contact
 * composable.
 */
typealias x_2 = CustomerServiceInfo
fun CustomerServiceInfo.a() = isValid()
val CustomerServiceInfo.b get() = phone
val CustomerServiceInfo.c get() = email
