/*
 * Gives the forms a car-link label, the driver's paid-until time (null when the payment or its
 * value is missing) and a trip's id.
 */
package app.cars

import kotlinx.datetime.toKotlinLocalDateTime
import ralteria.commonModels.XDriver
import ralteria.commonModels.XTrip

/** A link to a car's page, shown by its [label]. */
class CarLink(val label: String)

/** The day the driver's account is paid until (its next payment). */
val XDriver.validUntil get() = nextPayment?.value?.toKotlinLocalDateTime()

val XTrip.id get() = uidTrip
