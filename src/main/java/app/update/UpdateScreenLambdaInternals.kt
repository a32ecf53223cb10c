// The library case the shrinker merged into UpdateScreenLambda, moved unchanged (not built): kotlin-reflect's descriptor pair comparison.
package app.update

import N.V1_2
import android.content.Context
import app.cars.FormContentLambda
import app.forms.EditorDialogState
import app.forms.EditorState
import app.ui.dialogs.LazyListContent
import app.trip.TripScreenState
import app.trip.actions.ScreenActionHandler
import app.trip.actions.ViewModelStateAction
import app.ui.ButtonContent
import app.ui.ScreenContent
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The caseIndex picks which composable body or comparison this shared lambda runs; argument and
 * argument2 are cast to a different type in each case, so the callers have to pass matching types.
 */
class UpdateScreenLambda(val argument: Any?, val caseIndex: Int, val argument2: Any?) : (Any?, Any?) -> Any? {
/**
 * Every caseIndex reaches the single remaining branch, so the result is always a Boolean
 * comparison.
 */
override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (caseIndex) {
    else -> {
        // The fallback case is not composable: it returns whether both values equal the pair
        // captured in argument and argument2.
        val first = p1 as D6.k_2
        // Both arguments are cast before comparing, so a value of another type throws
        // ClassCastException instead of returning false.
        val second = p2 as D6.k_2
        // The comparison uses equals, not identity, and && skips the second check once the first
        // fails.
        first == (argument as D6.b_2) && second == (argument2 as D6.b_2)
    }
    }
}
}
