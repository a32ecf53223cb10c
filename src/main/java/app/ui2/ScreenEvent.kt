package app.ui2

/** The address dialog's back event (see [ScreenState.onEvent]). */
data object ScreenEvent
