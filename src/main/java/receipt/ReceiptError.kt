package receipt

/** Why a receipt could not be shown (fetchReceiptBitmap). */
enum class ReceiptError { NoService, NoReceipt, FileError, GenerateBitmapError }

/** A receipt fetch that failed with [error]. */
class ReceiptException(cause: Throwable, val error: ReceiptError) : Exception(cause)
