/*
 * Gives each terminal message a name by aliasing a generic record type and renaming its fields
 * with read-only extension properties. An alias makes no new type, so these properties apply to
 * every instance of the underlying record. Reading one just returns the record's field, and
 * nothing is copied.
 */
package app.model.serial

import kotlinx.serialization.KSerializer
import ralteria.commonModels.XPoint

// The terminal's messages under the names their serializers use, joined to the records that hold them.
typealias XPanelBlikCode = AddressRecord
/**
 * For example, an AddressRecord whose street is "T1" reads uidTrip "T1", while blikCode reads its
 * city.
 */
val XPanelBlikCode.uidTrip: String get() = street
val XPanelBlikCode.blikCode: String get() = city

typealias XPanelBlikGetStatus = LabelRecord
val XPanelBlikGetStatus.uidTrip: String get() = text

typealias XPanelBlikNewTransaction = PathRecord
val XPanelBlikNewTransaction.uidTrip: String get() = path
val XPanelBlikNewTransaction.email: String get() = mode

typealias XPanelCustomerDetails = ContactRecord
val XPanelCustomerDetails.uidTrip: String get() = nickname
val XPanelCustomerDetails.phoneIsPublic: Boolean get() = verified
val XPanelCustomerDetails.phone: String get() = avatarUrl

typealias XPanelGetInfo = EmptyRecord

typealias XPanelInvoiceDetails = NamedRecord
val XPanelInvoiceDetails.uidTrip: String get() = title
val XPanelInvoiceDetails.nip: String get() = label

typealias XPanelInvoiceSendTo = TaggedRecord
val XPanelInvoiceSendTo.uidTrip: String get() = tag
val XPanelInvoiceSendTo.email: String get() = kind
val XPanelInvoiceSendTo.phone: String get() = note

typealias XPanelTestNoAck = LevelRecord
val XPanelTestNoAck.version: Int get() = level

typealias XPanelTripInfo = SettingsRecord
val XPanelTripInfo.uidTrip: String get() = key
/**
 * The point is the record's options field, and speed on the line below is its retries count.
 */
val XPanelTripInfo.gps: XPoint get() = options
val XPanelTripInfo.speed: Int get() = retries

typealias XPanelTripStarted = XPanelTripMessage

/**
 * Every member delegates to BaseRecord's own serializer, so messages encode the same way under
 * either name.
 */
object XPanelMessageSerializer : KSerializer<BaseRecord> by BaseRecord.serializer()
