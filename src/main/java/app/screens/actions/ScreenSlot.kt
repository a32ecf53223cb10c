/*
 * Builds top-bar slot lambdas and small click handlers for screens. kind 7 gives a (Composer, Int)
 * lambda, and any other kind gives a (RowScope, Composer, Int) one. The kind must therefore match
 * the slot it fills, or the cast inside the composable lambda fails. StateModelAction sets a
 * boolean state to true, and StateToggleAction flips one.
 */
package app.screens.actions

import R.composeOn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * A screen's top bar slot, as the block of its composable lambda: [kind] 7 the navigation icon (the way back), 8 the actions
 * (a confirming check, which leaves the screen too). Each is a lambda of its own arity, as the composable lambda casts it.
 */
fun ScreenSlot(model: AppViewModel, kind: Int): Any =
    if (kind == 7) { composer: Composer, _: Int -> composeOn(composer) { SlotButton(model, Icons.AutoMirrored.Filled.ArrowBack) } }
    else { _: RowScope, composer: Composer, _: Int -> composeOn(composer) { SlotButton(model, Icons.Filled.Check) } }

/**
 * Both slots share this button and differ only in the icon. A click always calls goBack.
 */
@Composable
private fun SlotButton(model: AppViewModel, icon: ImageVector) = IconButton({ model.goBack() }) { Icon(icon, null) }

/** Opens [state]'s sheet ([kind] 9: the fares display mode dialog). */
class StateModelAction(val state: MutableState<Boolean>, val model: AppViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        // The named dialog is set not visible before the sheet's flag turns on. Calling this again
        // leaves the state true.
        model.setDialogVisible("FareDisplayModeDialog", false)
        state.value = true
    }
}

/** Turns [state] over ([kind] 4). */
class StateToggleAction(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    /**
     * Each call flips the state, so two calls leave it as it was.
     */
    override fun invoke() { state.value = !state.value }
}
