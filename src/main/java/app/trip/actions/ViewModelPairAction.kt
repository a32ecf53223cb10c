/*
 * Maps an integer kind to one composable section and renders it when invoked with a Composer,
 * always passing changedFlags(1) rather than the incoming changed value. Kind 9 makes no UI call.
 * Instead it reads both arguments as list positions and moves an item within the view model's trip
 * items. The one-argument constructor builds exactly this reorder handler, while the
 * three-argument constructor takes kind from its caller. Every kind returns Done.
 */
package app.trip.actions

import cards.TripCards
import editing.ListEditor
import functions.ComposeLambda2
import navigation.TripNavigation
import pl.seldetix.ralteria.viewmodels.AppViewModel
import reorder.ListPosition
import results.Done
import runtime.ComposeUtils
import runtime.Composer
import app.ui.settings.AppUiHelpers
import app.taxi.util.TaxiActions
import app.util4.TripDetailsHelper
import triplist.TripListActions
import app.util.AppUtils

// Renders the view model content selected by [kind], or reorders the trip items for kind 9.
class ViewModelPairAction : ComposeLambda2 {
    /**
     * Set once at construction and read on every invoke; a value of 9 selects reordering instead
     * of rendering.
     */
    val kind: Int
    val viewModel: AppViewModel

    /**
     * Fixes kind to 9, so this instance only ever reorders trip items.
     */
    constructor(viewModel: AppViewModel) {
        kind = 9
        this.viewModel = viewModel
    }

    /**
     * Takes kind straight from the caller, so any value selects its branch in invoke, with
     * out-of-range values going to the else branch.
     */
    constructor(viewModel: AppViewModel, variant: Int, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
    }

    /**
     * For every kind except 9, the first argument must be a Composer or the cast throws. The
     * changed argument is read only by kind 9, which also needs both arguments to be ListPosition
     * values.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> TripNavigation.showTripContent(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            1 -> TripNavigation.showTripFooter(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            2 -> TripCards.TripDetailsCard(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            3 -> TripListActions.listItem(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            4 -> TripListActions.listHeader(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            5 -> TripListActions.listHeader(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            6 -> TripListActions.listDivider(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            7 -> TripListActions.listItem(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            8 -> TaxiActions.showTaxiOptions(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            9 -> {
                val from = composer as ListPosition
                val to = changed as ListPosition
                // Position 0 is never moved from or dropped onto; if either index is 0, the list
                // stays unchanged.
                val fromIndex = from.index
                if (fromIndex != 0) {
                    val toIndex = to.index
                    if (toIndex != 0) {
                        // moves the dragged item in place within the same list
                        val items = viewModel.tripItems
                        // Removal runs before insertion, so toIndex counts positions in the
                        // shortened list. For example, [h, a, b, c] moved from 3 to 1 becomes [h,
                        // c, a, b], and moved from 1 to 3 it becomes [h, b, c, a].
                        items.add(toIndex, items.removeAt(fromIndex))
                        // Hands the same, now reordered list back through the tripItems setter.
                        viewModel.tripItems = items
                    }
                }
            }
            10 -> TaxiActions.taxiPanel(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            11 -> ListEditor.editorRow(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            12 -> ListEditor.editorRow(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            13 -> AppUtils.SettingsScreen(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            14 -> TripDetailsHelper.showDetails(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            15 -> TripDetailsHelper.showStatus(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            16 -> TripDetailsHelper.showStatus(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            17 -> TripDetailsHelper.showMap(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            18 -> TripDetailsHelper.showRoute(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            19 -> TaxiActions.taxiButton(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            20 -> TaxiActions.taxiCard(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            21 -> io.sentry.config.a_2.a(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            22 -> AppUiHelpers.RouteOptionsSection(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            23 -> AppUiHelpers.LocationSection(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            24 -> AppUiHelpers.SoundSection(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            25 -> AppUiHelpers.TaksometrSection(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            26 -> AppUiHelpers.TaksometrSection(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            27 -> AppUiHelpers.OverlaySection(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            28 -> AppUiHelpers.AppInfoSection(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
            else -> AppUiHelpers.NavigationAppSection(viewModel, composer as Composer, ComposeUtils.changedFlags(1))
        }
        return Done
    }
}
