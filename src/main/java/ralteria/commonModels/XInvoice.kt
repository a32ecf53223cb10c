package ralteria.commonModels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the serialized class name, so renaming or moving this class leaves
 * its serial identity unchanged.
 */
@Serializable
@SerialName("pl.example.ralteria.commonModels.XInvoice")
data class XInvoice(
    val isError: Boolean = false,
    val resultText: String = "",
    val nip: String = "",
    val idInvoice: String = "",
    val isInvoice: Boolean = false,
    val urlInvoice: String = "",
    val urlPrintedInvoice: String = ""
)

val XInvoiceSerializer: KSerializer<XInvoice> = XInvoice.serializer()

/** A server's answer in the order the sending coroutines give it: the customer's link first, then the text, id and document link. */
fun XInvoice(isError: Boolean, urlPrintedInvoice: String, resultText: String, isInvoice: Boolean, idInvoice: String, urlInvoice: String) =
    XInvoice(isError, resultText, "", idInvoice, isInvoice, urlInvoice, urlPrintedInvoice)
