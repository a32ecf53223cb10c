// The app's lambda that the shrinker put under package Q8 for AppUtils.actionButton.
package Q8

import R.composeOn
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Ref

/** Kind 1: the action button's icon, in the colour the button worked out. */
class g_2(private val icon: ImageVector, private val kind: Int, private val color: Ref.LongRef) : (RowScope, Composer, Int) -> Unit {
    /**
     * Fits the shape of row content: a RowScope receiver, a composer and flags. composeOn hands
     * the given composer to the Icon call.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeOn(composer) {
        // The colour is read from the LongRef when this runs, so whatever was last stored there is
        // drawn, its bits taken as a packed Compose colour.
        Icon(icon, null, tint = Color(color.element.toULong()))
    }
}
