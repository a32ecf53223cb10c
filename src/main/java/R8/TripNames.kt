// The app's merged lambda classes of package R8 under their shrunk names (kind D), written from their call sites in
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
@file:Suppress("UNCHECKED_CAST")

package R8

import androidx.compose.runtime.Composer
import app.factory.TripUi
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import app.util4.TripDetailsHelper
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Back on the start page (kind 3) or the blank page (kind 2): the app's activity closes. */
class j(val context: Context, val kind: Int) : () -> Any? {
    /**
     * If the context is not an Activity, this does nothing and returns null; otherwise it returns
     * finish's Unit.
     */
    override fun invoke(): Any? = (context as? Activity)?.finish()
}

/** The collapsing header's scroll connection: the content's own scroll collapses the header, so it takes nothing itself. */
class k_2(val state: X8.Q_2, val density: Density, val collapsed: Any, val visible: Any, val kind: Int) : () -> Any? {
    /**
     * Returns a fresh connection on every call, with every method at its default, so it consumes
     * no scroll or fling.
     */
    override fun invoke(): Any? = object : NestedScrollConnection {}
}

/** The start page's panel fades in once the page is shown. */
class x_2(val visible: MutableState<*>, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * One state write and no suspension, so the effect finishes at once; readers of the flag then
     * recompose.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (visible as MutableState<Boolean>).value = true
    }
}

/** Restarts TripUi.TripPriceSummary (kind 5) or TripDetailsHelper.MainScreen (kind 0). */
class w_2(val model: AppViewModel, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Kind 5 picks TripPriceSummary and any other kind picks MainScreen, both with the captured
     * model. Setting the lowest changed bit before updateChangedFlags marks the call as forced.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? = if (kind == 5) {
        TripUi.TripPriceSummary(model, composer as Composer, R.d.V(changed or 1))
    } else {
        TripDetailsHelper.MainScreen(model, composer as Composer, R.d.V(changed or 1))
    }
}

/** Restarts TripUi.SearchingRow. */
class y_2(val model: AppViewModel, val onCancel: () -> Any?, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Reruns SearchingRow with the model and cancel action captured at its last composition,
     * forced the same way.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? = TripUi.SearchingRow(model, onCancel, composer as Composer, R.d.V(changed or 1))
}
