// The app's merged lambda classes of package P8 under their shrunk names (kind D), written from their call sites in
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
@file:Suppress("UNCHECKED_CAST")

package P8

import R.composeOn
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util4.TripDetailsHelper
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.factory.TripUi
import app.taxi.util.TaxiActions
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** A text field's change that nothing takes: the field only shows its value. */
class I_2(val kind: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for any input, so typing never changes the field's value.
     */
    override fun invoke(value: Any?): Any? = Unit
}

/** The destination field's leading icon. */
class f_2(val model: AppViewModel, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The icon comes only from TripUi.placeIcon() and has no content description.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) { Icon(TripUi.placeIcon(), null) }
}

/** Runs [onClick]. */
class N_2(val kind: Int, val onClick: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = onClick()
}

/** A field's label. */
class L(val label: String, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) { Text(label) }
}

/**
 * The trip page's sticky part (kind 2): the trip's price and, while the meter runs, the meter's; the price list page's content
 * (kind 0): the account and the synced price list.
 */
class D_2(val model: AppViewModel, val state: MutableState<*>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Kind 2 composes TripPriceSummary directly with flags 0. Every other kind, not only 0, builds
     * the scrolling column below.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = if (kind == 2) {
        TripUi.TripPriceSummary(model, composer as Composer, 0)
    } else composeOn(composer as Composer) {
        // verticalScroll comes before padding, so the padding scrolls with the content, and the
        // scroll position is remembered across recompositions.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp)) {
            // Both sections get flags 0 and use this block's composer; InfoSection is drawn above
            // SummarySection.
            TripDetailsHelper.InfoSection(model, currentComposer, 0)
            TripDetailsHelper.SummarySection(model, currentComposer, 0)
        }
    }
}

/** Restarts TripDetailsHelper.LabeledValue. */
class A_2(val value: Double, val changed: Int, val label: String) : (Any?, Any?) -> Any? {
    /**
     * label is passed first even though it is captured last, and the flags get bit 1 set as in the
     * other restarts.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? = TripDetailsHelper.LabeledValue(label, value, composer as Composer, R.d.V(changed or 1))
}

/** The menu's help (kind 0): a message to the company's customer service, about this driver and car. */
class B_2(val context: Context, val model: AppViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // state() is read at click time, so the subject carries the driver's current company name,
        // driver name and car registration.
        val driver = model.accountModel.state().driver
        // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mail.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, "Zgłoszenie z ralteRia - ${driver.fullCompanyName}, ${driver.driverName}, ${driver.carRegistrationNumber}")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no app takes the intent, startActivity throws ActivityNotFoundException. It is
        // caught and Unit returned, so the click simply does nothing.
        return try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { Unit }
    }
}

/** A price list chosen on the price list page's tabs: the tab shows it; nothing else follows. */
class F_2(val kind: Int, val completion: Any?) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are ignored and Unit is returned.
     */
    override fun invoke(index: Any?, name: Any?): Any? = Unit
}

/** A labelled value's value, as a price. */
class G_2(val value: Double) : (Any?, Any?) -> Any? {
    /**
     * The shown text is whatever AppUtils.formatPrice makes of value, composed on the given
     * composer.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) { Text(app.util.AppUtils.formatPrice(value)) }
}

/** The trip page's dialogs' answers (the stop chosen to drive to, kind 2; the waiting time, kind 3): the first-commit app/cars/ViewModelCallback.java. */
typealias c_2 = app.cars.ViewModelCallback
