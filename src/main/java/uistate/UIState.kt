package uistate

/** What shows before a session starts: loading, its error, or the settings to start one. */
enum class UIState { LoadingState, LoadedState, ContentState }
