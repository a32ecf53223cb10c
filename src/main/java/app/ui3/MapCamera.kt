package app.ui3

import model.GeoLocation

/** Where a map looks: the point at its centre and the zoom. */
data class CameraPosition(val location: GeoLocation, val zoom: Double)

/**
 * The map's style and access: the light style, the dark one used when [useAlternateStyle] is set, and the access
 * token (the settings' mapLightThemeKey, mapDarkThemeKey and mapKey).
 */
data class MapConfig(val styleUri: String, val alternateStyleUri: String, val accessToken: String, val useAlternateStyle: Boolean)
