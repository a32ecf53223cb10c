/*
 * Describes an alert dialog: Int values for the title, text and button labels, a visibility flag,
 * optional confirm and dismiss callbacks, and a capitalization flag.
 */
package app.ui3

data class XAlertDialogState(val title: Int,
                             val text: Int,
                             val visible: Boolean,
                             val confirmText: Int,
                             val dismissText: Int,
                             val onConfirm: n6.a_2? = null,
                             val onDismiss: n6.a_2? = null,
                             val capitalizationTextButton: Boolean = false) {
    /**
     * Returns a copy with only visible set to false. The callbacks are the same references as in
     * the original.
     */
    fun hide() = copy(visible = false)
}
