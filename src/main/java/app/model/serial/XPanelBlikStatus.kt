/*
 * Lists the statuses a payment can report, from Unknown to Canceled.
 */
package app.model.serial

enum class XPanelBlikStatus { Unknown, Registered, WaitingForConfirmation, Paid, Canceled }
