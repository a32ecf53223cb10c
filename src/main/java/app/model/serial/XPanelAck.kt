/*
 * Holds an acknowledgement with a result and a result text, built either from decoded input
 * through the seen-mask constructor or directly in code. childSerializers gives
 * XPanelAckSerializer the serializer for the non-primitive result element.
 */
package app.model.serial

import kotlinx.serialization.KSerializer

class XPanelAck : BaseRecord, XPanelResponse {
    val result: XPanelResult
    val resultText: String

    // seen: bit mask of the elements present in the decoded input; absent ones take their defaults
    constructor(seen: Int, idMessage: Int, result: XPanelResult?, resultText: String?) : super(seen, idMessage) {
        // Bit 0b10 is result and 0b100 is resultText; a clear bit yields Ok or "", while a set bit
        // requires the decoded value to be non-null.
        this.result = if ((seen and 0b10) == 0) XPanelResult.Ok else result!!
        this.resultText = if ((seen and 0b100) == 0) "" else resultText!!
    }

    constructor(result: XPanelResult = XPanelResult.Ok, resultText: String = "") : super() {
        this.result = result
        this.resultText = resultText
    }

    companion object {
        @JvmField val childSerializers = arrayOf<KSerializer<*>?>(null, XPanelResult.serializer(), null)
        fun serializer(): KSerializer<XPanelAck> = XPanelAckSerializer }}
