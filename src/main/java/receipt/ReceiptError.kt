package receipt

/** Why a receipt could not be shown (fetchReceiptBitmap): the printing's statuses. */
typealias ReceiptError = app.printing.PrintStatus

/** A receipt fetch that failed. */
typealias ReceiptException = app.update.ErrorGetReceiptPfd
