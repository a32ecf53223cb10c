/*
 * Draws the item's icon in color. While selected, it calls N.R1_2.a at spinnerSize with
 * strokeWidth. Otherwise IconButtonHost.render gets a remembered progress lambda built from state.
 * Each branch has its own replace group, so switching branches drops the other branch's remembered
 * value.
 */
package ui.drag

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ToggleIconContent(val color: Color, val state: RequestHost) : (Boolean, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(selected: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(selected)) 4 else 2)
        }
        // Skipped only when selected is reported unchanged and the composer may skip.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (selected) {
            composer.startReplaceGroup(576835739)
            N.R1_2.a(
                androidx.compose.foundation.layout.d.k(Modifier, IconButtonHost.spinnerSize),
                color,
                IconButtonHost.strokeWidth,
                0L,
                0,
                composer,
                390,
                24
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(577079337)
            val state = this.state
            val invalid = composer.changed(state)
            var progress = composer.rememberedValue()
            // Rebuilt when state changes or nothing is remembered yet, so render always gets a
            // lambda tied to the current state.
            if (invalid || progress === Composer.Empty) {
                progress = A0.Z_2(25, state)
                composer.updateRememberedValue(progress)
            }
            IconButtonHost.render(progress as () -> Any?, color, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
