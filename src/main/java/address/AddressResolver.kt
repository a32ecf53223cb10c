package address

/** The address-search client under the name the taxi.api helpers use. */
typealias AddressResolver = app.analytics.AddressResolver
