// The app's lambda that the shrinker put under package R8 for AppUtils.blankScreen.
package R8

import android.app.Activity
import android.content.Context

/** Kind 2: back on the blank page closes its activity. */
class j(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        (context as? Activity)?.finish()
        return Unit
    }
}
