package app.model

/** A receipt's document to print (app/ui/receipt/PrintReceiptAction.kt): its address. */
class Invoice(val uri: String)
