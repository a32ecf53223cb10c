package app.geocoding

/** The xmap2 address client under the name the meter's start uses. */
typealias AddressResolver = app.analytics.AddressResolver
