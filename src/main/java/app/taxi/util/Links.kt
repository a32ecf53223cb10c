/*
 * Opens a server-given link for a trip with ACTION_VIEW, logging the trip's uid and the link
 * before the attempt.
 */
package app.taxi.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.forms.AppUiUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XTrip

/** Opens [link], which the company's server gave for [trip]'s document, in the app that takes it; false when none does. */
fun AppViewModel.openLink(trip: XTrip, link: String): Boolean {
    AppUiUtils.log("xLink", trip.uidTrip + ": " + link)
    return try {
        // NEW_TASK lets a context that is not an activity start it. Only a missing handler is
        // caught and turned into false; other exceptions reach the caller.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
