// Shrunk names of u0 (a class the shrinker merged library helpers into), mapped to the library.
@file:Suppress("UNCHECKED_CAST")

package u0

import R.composeOn
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer

object c_2 {
    @JvmStatic fun W(contract: ActivityResultContract<Intent, ActivityResult>, onResult: Any, composer: Composer) =
        composeOn(composer) { rememberLauncherForActivityResult(contract, onResult as (ActivityResult) -> Unit) }
}
