// Shrunk names of this library package (Checkbox), mapped to the library.
package androidx.compose.material3

import R.composeOn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object d {
    @JvmStatic fun a(checked: Boolean, onCheckedChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
                     composer: Composer, changed: Int) = composeOn(composer) {
        // A null modifier falls back to Modifier, and null colors fall back to
        // CheckboxDefaults.colors(); the new checked Boolean is passed on, and the callback's
        // result is dropped.
        Checkbox(checked, { onCheckedChange(it) }, modifier ?: Modifier, enabled, colors ?: CheckboxDefaults.colors())
    }
}
