// Shrunk names of h1, the class the shrinker merged small library helpers into, mapped to what each does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package h1

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object i {
    /**
     * Stores hash as the composer's next remembered value, then has the composer apply block, with
     * key, to the current node.
     */
    @JvmStatic fun r(hash: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, block)
    }
    @JvmStatic fun j(first: String, second: String) = first + second
    /**
     * second is turned into text by its toString, and a null becomes "null".
     */
    @JvmStatic fun k(first: String, second: Any?, third: String) = first + second + third
}
