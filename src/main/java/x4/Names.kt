// Shrunk Mapbox names of package x4, mapped to the (stand-in) Mapbox classes.
package x4

/**
 * o_2 here is Mapbox's Plugin type; package y has its own, unrelated o_2 object.
 */
typealias o_2 = com.mapbox.maps.plugin.Plugin
