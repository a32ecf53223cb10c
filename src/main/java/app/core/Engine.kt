package app.core

/** The terminal's link to the app: the view model its requests act on. */
class Engine(val viewModel: Any)
