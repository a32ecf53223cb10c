/*
 * Wraps a receipt failure together with its print status, and keeps the cause's message and the
 * cause itself.
 */
package app.update

typealias PrintStatus = app.printing.PrintStatus

/** A receipt that could not be had for printing, with why ([status]). */
class ErrorGetReceiptPfd(val exception: Throwable, val status: PrintStatus) : Exception(exception.message, exception)
