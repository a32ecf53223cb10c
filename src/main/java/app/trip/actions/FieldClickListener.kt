/*
 * Callback that calls clearFocus on inputState, ignoring its Y_2 argument and kind.
 */
package app.trip.actions

import F.Y_2

class FieldClickListener(
    val inputState: i0.g_2,
    val kind: Int,
) : Function1<Y_2, Unit> {
    override operator fun invoke(scope: Y_2) {
        inputState.clearFocus()
    }
}
