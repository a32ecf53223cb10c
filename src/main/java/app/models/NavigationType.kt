package app.models

import kotlinx.serialization.Serializable

/** The navigation app a destination is handed to; the settings list labels them in this order. */
@Serializable
enum class NavigationType { Google, AutoMapa, NaviExpert, Waze, None }
