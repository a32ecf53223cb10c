package model

/** A map position: the app's longitude/latitude point. */
typealias GeoLocation = ralteria.commonModels.XPoint
