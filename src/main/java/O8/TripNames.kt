// The app's merged lambda classes of package O8 under their shrunk names (kind D), written from their call sites in
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
package O8

/** The destination field's trailing button (a search icon that runs its action): the first-commit app.ui2.IconContent, kind 3. */
typealias f_2 = app.ui2.IconContent

/** Restarts TripDetailsHelper.SurchargeCheckboxRow: the first-commit app.ui2.ScreenAction, kind 2. */
typealias o_2 = app.ui2.ScreenAction
