package app.ui3

import ralteria.commonModels.XPoint

/** Where the map is asked to centre: [location] at [zoom]; [startBearing] counts the requests, so each one is new. */
data class PlacePhotoDialogState(val location: XPoint, val zoom: Double, val startBearing: Int)
