package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A dialog's state, empty until a dialog is put in it (the settings' info dialog). */
@Composable
fun rememberDialogState(): MutableState<Any?> = io.sentry.config.a_2.L()

/** The alert dialog [state] holds, while it is shown; closing it only hides it. */
@Composable
fun InfoDialog(state: MutableState<Any?>) = io.sentry.config.a_2.m(state) {}
