package app.update

import android.content.Context
import android.graphics.Bitmap
import app.core.MultiHolder
import app.navigation.TripNavigation
import app.printer.PrinterProfile
import app.ui.util.ListEditor
import app.ui.receipt.PrintStatusHandler
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Prints a receipt PDF on the printer.
 *
 * Loads the PDF as a bitmap in up to 10 attempts (1.7 s delay after each failed attempt),
 * then sends the bitmap to the printer as image strips. [callback] receives the progress
 * and the final status.
 */
class ReceiptPrinter(
    private val callback: PrintStatusHandler,
    private val context: Context,
    private val pdfPath: String,
    private val errors: ArrayList<ErrorGetReceiptPfd>
) : suspend (CoroutineScope) -> Unit {
    /** The block the print click launches (app/ui/receipt/PrintReceiptAction.kt). */
    constructor(callback: PrintStatusHandler, context: Context, pdfPath: String, errors: ArrayList<ErrorGetReceiptPfd>, completion: Continuation<*>?) : this(callback, context, pdfPath, errors)

    override suspend fun invoke(scope: CoroutineScope) = print()

    /** Loads the PDF as a bitmap (up to 10 attempts) and sends it to the printer. */
    suspend fun print() {
        val maxAttempts = 10
        var attempt = 1

        // Runs attempts 1 through maxAttempts inclusive, so the callback reports 1/10 up to 10/10.
        while (attempt < maxAttempts + 1) {
            callback.invoke(PrintStatus.GettingPdf, attempt, maxAttempts)

            val pdf = ListEditor.fetchReceiptBitmap(context, pdfPath)

            if (pdf.isFailure) {
                // The failure is cast directly to ErrorGetReceiptPfd; any other exception type
                // from loadBitmap throws ClassCastException out of print().
                val error = pdf.exceptionOrNull() as ErrorGetReceiptPfd
                // Errors are deduplicated by message, so repeated identical failures are recorded
                // once while distinct ones accumulate across calls.
                if (!(errors.any { it.message == error.message })) {
                    errors.add(error)
                }

                // The delay also runs after the tenth failure, so a full failure takes about 17 s
                // of waiting.
                delay(1700)
            } else {
                val pdfAsImage = pdf.getOrNull()!!
                printBitmap(pdfAsImage)

                return
            }

            attempt++
        }

        // Every loop pass that reaches here added or matched an entry, so errors is non-empty
        // unless a message match hid nothing new; last() throws on an empty list.
        val lastError = errors.last()

        Sentry.captureException(lastError.exception) { scope ->
            scope.setExtra("pdf-path", pdfPath)
            scope.setExtra("errors", errors.joinToString(" | ") { it.message.toString() })
        }
        // Progress values -1, -1 mark a final status rather than an attempt count.
        callback.invoke(lastError.status, -1, -1)
    }

    /**
     * Scales [pdfAsImage] to the printer width and prints it as images in strips
     * of at most 256 px height.
     */
    private fun printBitmap(pdfAsImage: Bitmap) {
        callback.invoke(PrintStatus.Printing, 0, 0)

        val status = try {
            val usbManager = TripNavigation.findPrinter()

            if (usbManager == null) {
                PrintStatus.ErrorNoPrinter
            } else {
                try {
                    val printer = PrinterProfile(usbManager)

                    // Scale bitmap to printer paper width
                    val fullWidth = printer.widthPx
                    // Keeps the aspect ratio: a 1000x3000 bitmap on a 576 px printer becomes
                    // 576x1728.
                    val fullHeight = (pdfAsImage.height.toFloat() * fullWidth / pdfAsImage.width).toInt()
                    val scaled = Bitmap.createScaledBitmap(pdfAsImage, fullWidth, fullHeight, false)

                    // Encode the image in strips of at most 256 px height
                    val formattedText = buildString {
                        var offset = 0
                        while (offset < fullHeight) {
                            val nextOffset = offset + 256
                            // The last strip takes the remainder; 1728 px yields six strips of 256
                            // and one of 192.
                            val h = if (nextOffset >= fullHeight) fullHeight - offset else 256
                            val strip = Bitmap.createBitmap(scaled, 0, offset, fullWidth, h)
                            append("[L]<img>${MultiHolder.encodeBitmap(printer, strip)}</img>\n")
                            offset = nextOffset
                        }
                        append("[L]\n")
                    }

                    printer.printFormattedText(formattedText)
                    PrintStatus.Ok
                } catch (e: Throwable) {
                    PrintStatus.ErrorPrinterOther
                }
            }
        } catch (e: Throwable) {
            // Any failure finding or opening the printer, including PrinterProfile construction
            // errors surfacing here, reports no printer.
            PrintStatus.ErrorNoPrinter
        }

        callback.invoke(status, -1, -1)
    }
}
