// The Java callers' name (common.ListEditor) for app/ui/util/ListEditor.kt's members, which is out of the build.
package common

import R.composeOn
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object ListEditor {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = composeOn(composer) { stringResource(id) }
}
