/*
 * Holds the overlay's view and window handles, each null until assigned; lifecycleOwner has no
 * null state and throws if read before it is set.
 */
package overlay

import android.content.Context
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.update.LifecycleOwnerHolder

/** The meter overlay drawn over other apps while the app is in the background: its view and window. */
class OverlayHost(val context: Context) {
    var composeView: ComposeView? = null
    lateinit var lifecycleOwner: LifecycleOwnerHolder
    var windowManager: WindowManager? = null
    var layoutParams: WindowManager.LayoutParams? = null
}
