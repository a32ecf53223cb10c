package app.screens.actions

import R.composeOn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** A screen's top bar slot as a composable lambda: [kind] 7 the way back, 8 the confirming check (it leaves the screen too). */
class ScreenSlot(val model: AppViewModel, val kind: Int) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) { Slot() }

    /** The actions slot, in the bar's row. */
    override fun invoke(row: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)

    @Composable
    private fun Slot() = IconButton({ model.goBack() }) {
        Icon(if (kind == 7) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Check, null)
    }
}

/** Opens [state]'s sheet ([kind] 9: the fares display mode dialog). */
class StateModelAction(val state: MutableState<Boolean>, val model: AppViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        model.setDialogVisible("FareDisplayModeDialog", true)
        state.value = true
    }
}

/** Turns [state] over ([kind] 4). */
class StateToggleAction(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() { state.value = !state.value }
}
