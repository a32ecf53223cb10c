package taxi.api

/** What an xmap2 object lookup answers: the found objects, null when the host gave no answer. */
typealias ServiceStatusResult = ApiXMapObjectResult?
