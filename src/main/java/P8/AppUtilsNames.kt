// The app's classes that the shrinker put under package P8 for AppUtils: a link, and lambdas (the number picks the body).
package P8

import R.composeOn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.AppUtils

/** A link of the about page: app.cars.Link (its name and address). */
typealias H_2 = app.cars.Link

/** Kind 9: the choose dialog's card: its title and items; a chosen item runs the state's choice and hides it. */
class P_2(private val state: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeOn(composer) {
        // Any value other than an X8.M_2 throws ClassCastException here, on every composition.
        val dialog = state.value as X8.M_2
        Card {
            Column(Modifier.padding(16.dp)) {
                // When a is null, no title Text is emitted.
                dialog.a?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
                // A null d gives no rows through orEmpty. index is the item's position, so a click
                // on the first item sends 0 with the state to dispatchAndReset.
                dialog.d.orEmpty().forEachIndexed { index, item ->
                    Text(item.toString(), Modifier.clickable { AppUtils.dispatchAndReset(state, index) }.padding(vertical = 12.dp))
                }
            }
        }
    }
}

/** Restarts AppUtils.linkSection. */
class y_2(private val titleRes: Int, private val changed: Int, private val links: List<*>) : (Composer, Int) -> Unit {
    /**
     * The force argument is not read. The captured flags get bit 1 set before linkSection
     * recomposes with the same title and links, passed links-second.
     */
    override fun invoke(composer: Composer, force: Int) = AppUtils.linkSection(titleRes, links, composer, R.d.V(changed or 1))
}

/** Kind 0: a link button's label, the link's title. */
class z_2(private val kind: Int, private val link: H_2?) : (RowScope, Composer, Int) -> Unit {
    /**
     * A null link gives an empty label instead of failing.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeOn(composer) { Text(link?.name.orEmpty()) }
}
