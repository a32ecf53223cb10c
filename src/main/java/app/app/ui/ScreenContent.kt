/*
 * Picks the UI to draw from the session state and draws a loading overlay while the view model
 * reports a waiting mode. getRenderScreen shows startup content until the service is bound. After
 * that it matches the window's keep-screen-on flag to the view model, stores the view model in the
 * holder and draws the themed root content slot.
 */
package app.ui

import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView

import session.InitialState

import state.WaitingMode

import theme.AppTheme

import pl.seldetix.ralteria.MainActivity

@Composable
fun MainActivity.getScreenContent() = when (viewModel.session.state.value) {
    // Only InitialState goes to renderUiState; every other state goes to renderScreen.
    InitialState -> renderUiState(viewModel)
    else -> renderScreen(viewModel)
}.also {
    // The overlay is composed after the screen, so it draws on top of it for any mode other than
    // NoWaiting.
    if (viewModel.waitingState().mode != WaitingMode.NoWaiting) {
        showLoading(viewModel)
    }
}

@Composable
fun MainActivity.getRenderScreen(): Unit = run {
    val view = LocalView.current
    // SideEffect runs after every successful recomposition, so the keyboard is hidden again each
    // time this recomposes.
    SideEffect { view.hideKeyboard() }

    if (isServiceBound.value.not()) {
        AppTheme(false, StartupContent.content)
    } else {
        // The flag is set or cleared on each recomposition, so the window always follows the
        // current keepScreenOn value.
        if (viewModel.keepScreenOn.value) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        val model = viewModel
        // The holder is updated before the themed content is composed.
        viewModelHolder.set(model)
        AppTheme(d6.g_2.F(viewModel)) {
            getContentSlot()
        }
    }
}
