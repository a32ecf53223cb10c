package app.printing

/**
 * What a receipt's printing reports (app/update/ReceiptPrinter.kt), in the order app/ui/receipt/PrintStatusHandler.kt
 * reads them: printed, printing (the receipt fetched), fetching it, the printer's failure and its absence, then why the
 * receipt could not be had (app/ui/util/ListEditor.kt's fetchReceiptBitmap).
 */
enum class PrintStatus { Ok, Printing, GettingPdf, ErrorPrinterOther, ErrorNoPrinter, NoService, NoReceipt, FileError, GenerateBitmapError }
