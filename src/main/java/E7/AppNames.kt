// The app's lambdas that the shrinker put under package E7 (A_2, m_2): the number picks the body.
package E7

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.models.CustomerServiceInfo
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.LoginToastCoroutine
import app.viewmodel.coroutines.PermissionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 1 reads a version name "vvv.rr[.bb]" (or a code as digits) as its code vvv rr bb c, c being 9 for a release; it throws on anything else. */
class A_2(private val text: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val parts = text.trim().split(".").map { it.toInt() }
        if (parts.size == 1) return parts[0]
        return parts[0] * 100000 + parts[1] * 1000 + parts.getOrElse(2) { 0 } * 10 + 9
    }
}

/**
 * A click that opens something: kind 4 a link's address (P8.H_2), kind 5 the dialler with a contact's phone ([first] the
 * context); kind 8, the update panel's confirm: LoginToastCoroutine installs the new version ([first] the panel, [data] the
 * context). The merged class app/util2/ActionLambda.kt holds under its readable name (out of the build).
 */
class m_2(private val first: Any?, private val kind: Int, private val data: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 8) return (first as PermissionViewModel).viewModelScope
            .launch(block = LoginToastCoroutine(first, data as Context, null) as suspend CoroutineScope.() -> Unit)
        val uri = if (kind == 5) Uri.parse("tel:" + (data as CustomerServiceInfo).phone) else Uri.parse((data as P8.H_2).b)
        (first as Context).startActivity(Intent(if (kind == 5) Intent.ACTION_DIAL else Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
