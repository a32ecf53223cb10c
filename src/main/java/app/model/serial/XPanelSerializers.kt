// The X-Panel message and result serializers: cases 7 and 8 of app.factory.IndexedSupplier, the only ones the
// first commit constructs. IndexedSupplier itself can't compile (its other cases name classes no file holds).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

object XPanelSerializers {
  @JvmStatic
  fun message(): KSerializer<BaseRecord> = SealedClassSerializer("com.example.ralteria.apiXPanel.messages.XPanelMessage", BaseRecord::class, arrayOf(CounterRecord::class, XPanelAck::class, DefaultRecord::class, NameRecord::class, XPanelBlikCode::class, XPanelBlikGetStatus::class, XPanelBlikGetStatusAck::class, XPanelBlikNewTransaction::class, XPanelCabFree::class, XPanelCustomerDetails::class, XPanelGetInfo::class, XPanelGetInfoAck::class, XPanelInvoice::class, XPanelInvoiceDetails::class, XPanelInvoiceSendTo::class, XPanelPriceInfo::class, XPanelPriceToAccept::class, OptionalRecord::class, IndexedRecord::class, ResultRecord::class, XPanelTestNoAck::class, XPanelTripEnded::class, XPanelTripInfo::class, XPanelTripStarted::class), arrayOf<KSerializer<out BaseRecord>>(XPanelAcceptedPriceSerializer, XPanelAckSerializer, XPanelAckOkSerializer, XPanelBlikCancelSerializer, XPanelBlikCodeSerializer, XPanelBlikGetStatusSerializer, XPanelBlikGetStatusAckSerializer, XPanelBlikNewTransactionSerializer, XPanelCabFreeSerializer, XPanelCustomerDetailsSerializer, XPanelGetInfoSerializer, XPanelGetInfoAckSerializer, XPanelInvoiceSerializer, XPanelInvoiceDetailsSerializer, XPanelInvoiceSendToSerializer, XPanelPriceInfoSerializer, XPanelPriceToAcceptSerializer, XPanelReadySerializer, XPanelRegisterSerializer, XPanelRegisterAckSerializer, XPanelTestNoAckSerializer, XPanelTripEndedSerializer, XPanelTripInfoSerializer, XPanelTripStartedSerializer), arrayOf<Annotation>())

  @JvmStatic
  fun result(): KSerializer<XPanelResult> = createSimpleEnumSerializer("com.example.ralteria.apiXPanel.messages.XPanelResult", XPanelResult.values())
}
