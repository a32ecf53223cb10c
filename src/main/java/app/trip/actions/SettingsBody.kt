/*
 * Builds the settings screen from two callables. ScreenBody stands in for a composable lambda of
 * padding, composer and changed flags. Its invoke casts the first two and runs Body through
 * composeOn, which stacks the sections in one scrolling column inside the scaffold's padding.
 * ModelContextAction is a plain callback to model.installUpdate().
 */
package app.trip.actions

import R.composeOn
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.settings.AppUiHelpers
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The settings screen's body under its top bar ([kind] 1): the update banner, the first-commit sections (the fares mode one opening [sheetState]'s sheet) and the about section. */
class ScreenBody(val model: AppViewModel, val sheetState: MutableState<Boolean>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * A composer that is not a Composer, or padding that is not PaddingValues, fails with
     * ClassCastException. The changed argument is not passed on.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) { Body(padding as PaddingValues) }

    @Composable
    private fun Body(padding: PaddingValues) = Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
        AppUiHelpers.UpdateBanner(model)
        AppUiHelpers.OptionsSection(model)
        AppUiHelpers.NavigationSection(model)
        AppUiHelpers.OverlaySection(model)
        AppUiHelpers.IntegrationSection(model)
        AppUiHelpers.DialogButtonSection(model, sheetState)
        // Remembered here, so this flag starts false, survives recomposition and belongs to the
        // body rather than the screen.
        AppUiHelpers.LabelSection(model, remember { mutableStateOf(false) })
        AppUiHelpers.ExtraSection(model)
        AppUiHelpers.SystemSection()
        AppUiHelpers.AboutSection(model)
    }
}

/** [kind] 2: the update banner's button installs the downloaded update. */
class ModelContextAction(val model: AppViewModel, val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() { model.installUpdate() }
}
