/*
 * Three singletons close the sealed set, so when needs no else.
 */
package app.ui2

/** The address dialog's pages: none shown, entering the address, choosing its kind. */
sealed interface DialogPage

data object ProgressHost : DialogPage
data object HostPage : DialogPage
data object PageKind : DialogPage
