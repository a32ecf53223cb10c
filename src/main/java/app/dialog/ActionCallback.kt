/*
 * Reports the surcharges dialog as closed without confirming: every kind calls onClose with false,
 * 0, 0.0 and null.
 */
package app.dialog

/**
 * The surcharges dialog closed without a change (its dismiss, kind 0; its title's close, kind 1; its left button, kind 2):
 * [onClose] hears that nothing was confirmed.
 */
class ActionCallback(val onClose: (Any?, Any?, Any?, Any?) -> Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = onClose(false, 0, 0.0, null)
}
