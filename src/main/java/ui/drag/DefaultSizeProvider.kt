/*
 * Returns a new RequestHost on every call, with its Animatable starting at 0f. arity is unused,
 * and instance is the shared object.
 */
package ui.drag

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter

class DefaultSizeProvider(arity: Int) : () -> RequestHost {
    companion object {
        val instance = DefaultSizeProvider(0)
    }

    override fun invoke(): RequestHost {
        return RequestHost(Animatable(0.0f, Float.VectorConverter))
    }
}
