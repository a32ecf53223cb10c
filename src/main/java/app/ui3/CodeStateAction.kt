/*
 * A no-argument action that empties the typed code, then the checker's message, whatever kind
 * holds.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.update.PaymentStatusChecker

/** Kind 1, the BLIK code screen's header (BlikCodeScreenContent.kt builds it): the typed [code] and the checker's message are cleared, for a new code. */
class CodeStateAction(val checker: PaymentStatusChecker, val code: MutableState<String>, val kind: Int) : () -> Unit {
    override fun invoke() {
        code.value = ""
        checker.message = ""
    }
}
