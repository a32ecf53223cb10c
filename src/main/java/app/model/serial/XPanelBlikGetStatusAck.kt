/*
 * Carries a result, a result text and a status on top of BaseRecord and XPanelResponse. The
 * defaults Ok, empty text and Unknown are the values XPanelBlikGetStatusAckSerializer skips when
 * encoding and restores when decoding.
 */
package app.model.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.EnumSerializer

@Serializable(with = XPanelBlikGetStatusAckSerializer::class)
class XPanelBlikGetStatusAck : BaseRecord, XPanelResponse {
    val result: XPanelResult
    val resultText: String
    val status: XPanelBlikStatus

    constructor(
            result: XPanelResult,
            resultText: String = "",
            status: XPanelBlikStatus = XPanelBlikStatus.Unknown
    ) : super() {
        this.result = result
        this.resultText = resultText
        this.status = status
    }

    // Used by the serializer; elements missing from the seen bit mask take their defaults
    constructor(
            seen: Int,
            idMessage: Int,
            result: XPanelResult?,
            resultText: String?,
            status: XPanelBlikStatus?
    ) : super(seen, idMessage) {
        // Bits 2, 4 and 8 stand for elements 1 to 3; for example, seen = 4 keeps the decoded text
        // and takes Ok and Unknown.
        this.result = if ((seen and 2) == 0) XPanelResult.Ok else result!!
        this.resultText = if ((seen and 4) == 0) "" else resultText!!
        this.status = if ((seen and 8) == 0) XPanelBlikStatus.Unknown else status!!
    }

    companion object {
        @JvmField
        internal val `childSerializers`: Array<KSerializer<*>?> =
                arrayOf(null, XPanelResult.serializer(), null, EnumSerializer("com.example.ralteria.apiXPanel.messages.XPanelBlikStatus", XPanelBlikStatus.values()))
    }
}
