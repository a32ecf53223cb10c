/*
 * A DisposableEffectResult whose dispose does nothing, for effects with no cleanup to run.
 */
package app.trip.actions

import androidx.compose.runtime.DisposableEffectResult

/** What an effect that leaves nothing to undo returns. */
class EmptyEffectResult : DisposableEffectResult {
    override fun dispose() {}
}
