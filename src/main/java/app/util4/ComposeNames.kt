// Shrunk names in app.util4 of library classes (activity-compose's BackHandler, kotlin.reflect's KType), mapped to the library.
package app.util4

import R.composeOn
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import kotlin.reflect.KType

object H_2 {
    /**
     * composeOn receives the composer and a block that calls BackHandler with enabled. Each back
     * press runs onBack, and the block discards its result.
     */
    @JvmStatic fun a(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int) = composeOn(composer) { BackHandler(enabled) { onBack() } }
}

typealias w_2 = KType
