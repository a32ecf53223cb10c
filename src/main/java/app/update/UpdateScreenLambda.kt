package app.update

import N.V1_2
import R.composeOn
import androidx.compose.foundation.layout.Box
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
 * The caseIndex picks which composable body this shared lambda runs; argument and argument2 are cast
 * to a different type in each case, so the callers have to pass matching types. Its library case
 * (the descriptor comparison) is in UpdateScreenLambdaInternals.kt.
 */
class UpdateScreenLambda(val argument: Any?, val caseIndex: Int, val argument2: Any?) : (Any?, Any?) -> Any? {
override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (caseIndex) {
    0 -> {
        val composer = p1 as R.p_2
        // The low two bits are the change flags; 2 together with a composer that allows skipping
        // means nothing changed, so the group is skipped.
        val flags = (p2 as Number).toInt() and 3
        if (flags == 2 && composer.y()) {
            composer.M()
        } else {
            val baseModifier = d0.m_2.a
            composer.S(1947175070)
            val target = argument as A5.B_2
            val changed = composer.i(target)
            var remembered = composer.H()
            // The handler is rebuilt only when target changed or nothing is remembered yet;
            // otherwise the same instance is kept, so the pointer input is not restarted.
            if (changed || remembered == R.l_2.a) {
                remembered = PointerInputHandler(target)
                composer.c0(remembered)
            }
            val pointerBlock = remembered as suspend (w0.C_2) -> Unit
            composer.q(false)
            val modifier = w0.w_2.b(baseModifier, Unit, pointerBlock)

            // The content runs in a Box that takes the overlay's pointer input.
            composeOn(composer) {
                Box(modifier) {
                    val integer = 0
                    (argument2 as Z.a_2).invoke(composer, integer)
                }
            }
        }
        Unit
    }
    1 -> {
        val composer = p1 as R.p_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(-1650266706)
            val viewModel = argument as AppViewModel
            val viewModelChanged = composer.i(viewModel)
            val state = argument2 as TripScreenState
            // or, not ||, so both change checks always run and the composer records every slot.
            val changed = viewModelChanged or composer.g(state)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                remembered = ScreenActionHandler(
                    1,
                    state,
                    viewModel,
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
    2 -> {
        val composer = p1 as R.p_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(337443034)
            val launcher = argument as c.g_2
            val launcherChanged = composer.i(launcher)
            val context = argument2 as Context
            val changed = launcherChanged or composer.i(context)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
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
        val composer = p1 as R.p_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(1599346135)
            val viewModel = argument as AppViewModel
            val viewModelChanged = composer.i(viewModel)
            val state = argument2 as R.X_2
            val changed = viewModelChanged or composer.g(state)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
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
        val composer = p1 as R.p_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            // The list comes from the current UI state on each recomposition, and the remembered
            // content is rebuilt only when the list, callback or colour changes.
            val list = a6.o_2.K0((argument as AppViewModel).uiState().items, 1)
            val color = (composer.l(N.T_2.a) as N.Q_2).f
            composer.S(1607433993)
            val listChanged = composer.i(list)
            val callback = argument2 as Function1<*, *>
            val changed = listChanged or composer.g(callback) or composer.f(color)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                remembered = LazyListContent(list, callback, color)
                composer.c0(remembered)
            }
            val content = remembered as Function1<*, *>
            composer.q(false)
            k6.a_2.c(null, null, null, null, null, null, false, content, composer, 0, 255)
        }
        Unit
    }
    5 -> {
        val composer = p1 as R.p_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(-1265619239)
            val callback = argument as Function1<*, *>
            val callbackChanged = composer.g(callback)
            val state = argument2 as EditorState
            val changed = callbackChanged or composer.g(state)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                remembered = FormContentLambda(
                    callback,
                    10,
                    state,
                )
                composer.c0(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.q(false)
            // The button is disabled while the editor is busy, which stops duplicate submits.
            V1_2.f(onClick, null, !state.isBusy(), null, null, null, Z.b_2.b(245239028, ButtonContent(3, state), composer), composer, 805306368, 506)
        }
        Unit
    }
    6 -> {
        val composer = p1 as R.p_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            composer.S(765766364)
            val callback = argument as Function1<*, *>
            val callbackChanged = composer.g(callback)
            val state = argument2 as EditorDialogState
            val changed = callbackChanged or composer.g(state)
            var remembered = composer.H()
            if (changed || remembered == R.l_2.a) {
                remembered = FormContentLambda(
                    callback,
                    11,
                    state,
                )
                composer.c0(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.q(false)
            V1_2.f(onClick, null, !state.isPending(), null, null, null, Z.b_2.b(1105935567, ButtonContent(5, state), composer), composer, 805306368, 506)
        }
        Unit
    }
    }
}
}
