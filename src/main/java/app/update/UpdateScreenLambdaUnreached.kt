// App cases of app/update/UpdateScreenLambda.kt that can't compile, moved here unchanged and left out of the build
// (build/not-built.txt): no file constructs these kinds, and what they build no file holds or holds in another shape
// (1: app.trip.TripScreenState and ScreenActionHandler(kind, state, model), which takes the model first; 2, 5, 6:
// FormContentLambda(x, kind, y), where app.cars.FormContentLambda takes (index, data); 3: ViewModelStateAction,
// app.ui.ScreenContent; 4: AppViewModel.uiState().items and LazyListContent (out); 5, 6: app.forms.EditorState,
// EditorDialogState, app.ui.ButtonContent).
package app.update

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import R.composeOn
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
 * Composable bodies chosen by caseIndex. Each case treats argument and argument2 as its own pair
 * of typed inputs, p1 as the Composer and p2 as an Int.
 */
class UpdateScreenLambdaUnreached(val argument: Any?, val caseIndex: Int, val argument2: Any?) : (Any?, Any?) -> Any? {
/**
 * The result is always Unit; the work is what the case emits through the composer.
 */
override fun invoke(p1: Any?, p2: Any?): Any? {
    // caseIndex 0 and anything above 6 fall to else and emit nothing.
    return when (caseIndex) {
    1 -> {
        val composer = p1 as Composer
        // With p2 = 6, 6 and 3 is 2, so when composer.y() is true only composer.M() runs. With p2
        // = 7 the result is 3, and the body always runs.
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            // Each case calls S with its own constant before checking inputs, and calls q(false)
            // once the handler is ready, always in that order.
            composer.S(-1650266706)
            val viewModel = argument as AppViewModel
            val viewModelChanged = composer.i(viewModel)
            val state = argument2 as TripScreenState
            // or, not ||, so both change checks always run and the composer records every slot.
            val changed = viewModelChanged or composer.g(state)
            var remembered = composer.H()
            // The handler is rebuilt when an input changed or when the value H returned equals
            // R.l_2.a. Otherwise the stored handler is reused, so its identity stays the same.
            if (changed || remembered == R.l_2.a) {
                // The 1 is ScreenActionHandler's kind, and the state is passed before the view
                // model here.
                remembered = ScreenActionHandler(
                    1,
                    state,
                    viewModel,
                )
                // Only a newly built handler is handed to c0; a reused one is not passed again.
                composer.c0(remembered)
            }
            // The cast throws unless the handler implements a no-argument function.
            val onClick = remembered as () -> Unit
            composer.q(false)
            d6.g_2.i(
                onClick,
                composer,
                0,
            )
        }
        Unit
    }
    2 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(337443034)
            // argument must be a c.g_2 and argument2 a Context; both inputs are checked with i.
            val launcher = argument as c.g_2
            val launcherChanged = composer.i(launcher)
            val context = argument2 as Context
            val changed = launcherChanged or composer.i(context)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                // Kind 2 of FormContentLambda receives the launcher and the context.
                remembered = FormContentLambda(
                    launcher,
                    2,
                    context,
                )
                composer.c0(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.q(false)
            d6.g_2.i(
                onClick,
                composer,
                0,
            )
        }
        Unit
    }
    3 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(1599346135)
            val viewModel = argument as AppViewModel
            val viewModelChanged = composer.i(viewModel)
            // This is a raw MutableState, so its element type is not checked.
            val state = argument2 as MutableState
            val changed = viewModelChanged or composer.g(state)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                // The 8 is ViewModelStateAction's kind, and here the view model comes first.
                remembered = ViewModelStateAction(
                    viewModel,
                    state,
                    8,
                )
                composer.c0(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.q(false)
            V1_2.d(
                onClick, null, false, null, ScreenContent.iconButtonContent, composer, 196608, 30)
        }
        Unit
    }
    4 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            // The list comes from the current UI state on each recomposition, and the remembered
            // content is rebuilt only when the list, callback or colour changes.
            val list = a6.o_2.K0((argument as AppViewModel).uiState().items, 1)
            // The colour is field f of the value composer.l(N.T_2.a) returns; the cast throws if
            // that value is not a ColorScheme.
            val color = (composer.l(N.T_2.a) as ColorScheme).f
            composer.S(1607433993)
            val listChanged = composer.i(list)
            val callback = argument2 as Function1<*, *>
            // The list is checked with i, the callback with g, and the colour with f.
            val changed = listChanged or composer.g(callback) or composer.f(color)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                // LazyListContent captures the list, the callback and the colour as they were when
                // it was built.
                remembered = LazyListContent(list, callback, color)
                composer.c0(remembered)
            }
            // The content is a one-argument function, passed to k6.a_2.c after seven nulls and
            // false.
            val content = remembered as Function1<*, *>
            composer.q(false)
            k6.a_2.c(null, null, null, null, null, null, false, content, composer, 0, 255)
        }
        Unit
    }
    5 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(-1265619239)
            val callback = argument as Function1<*, *>
            val callbackChanged = composer.g(callback)
            // argument2 must be an EditorState; case 6 has the same shape with EditorDialogState.
            val state = argument2 as EditorState
            val changed = callbackChanged or composer.g(state)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                // Kind 10 serves the editor; case 6 uses kind 11 for the dialog.
                remembered = FormContentLambda(
                    callback,
                    10,
                    state,
                )
                composer.c0(remembered)
            }
            // The cast throws unless FormContentLambda implements a no-argument function.
            val onClick = remembered as () -> Unit
            composer.q(false)
            // The button is disabled while the editor is busy, which stops duplicate submits.
            V1_2.f(onClick, null, !state.isBusy(), null, null, null, Z.b_2.b(245239028, ButtonContent(3, state), composer), composer, 805306368, 506)
        }
        Unit
    }
    6 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(765766364)
            val callback = argument as Function1<*, *>
            val callbackChanged = composer.g(callback)
            // argument2 must be an EditorDialogState.
            val state = argument2 as EditorDialogState
            val changed = callbackChanged or composer.g(state)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                // Kind 11 receives the callback and the dialog state.
                remembered = FormContentLambda(
                    callback,
                    11,
                    state,
                )
                composer.c0(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.q(false)
            // The button is enabled unless state.isPending(), and its body is ButtonContent kind 5
            // with the state.
            V1_2.f(onClick, null, !state.isPending(), null, null, null, Z.b_2.b(1105935567, ButtonContent(5, state), composer), composer, 805306368, 506)
        }
        Unit
    }
    else -> Unit
    }
}
}
